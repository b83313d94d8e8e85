// Stand-in for RongCloud Push's io.rong.push.PushType (closed SDK, not served): the channel a push
// came through.
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, GOOGLE_FCM, MEIZU, VIVO, OPPO
}
