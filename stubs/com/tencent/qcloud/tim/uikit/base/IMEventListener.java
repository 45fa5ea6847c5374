// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), the IM UI kit: only the members the app calls, running on the
// V2TIM stand-in (com.tencent.imsdk.v2).
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    /** This login was taken over by another client of the same user. */
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    /** Any message received by this client. */
    public void onNewMessage(V2TIMMessage message) {
    }
}
