// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

/** Every message received by a logged-in client (never its own). */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
