// Stand-in for the QQ Open SDK's com.tencent.tauth.IUiListener (closed SDK, not served): the result
// callback of QQ sign-in, share and profile calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
