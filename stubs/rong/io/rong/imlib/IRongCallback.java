// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCallback (closed SDK, not served): the send
// callback the chat screen passes to RongIMClient.sendMessage.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
