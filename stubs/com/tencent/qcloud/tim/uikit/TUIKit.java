// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), the IM UI kit: only the members the app calls, running on the
// V2TIM stand-in (com.tencent.imsdk.v2).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final List<IMEventListener> sListeners = new CopyOnWriteArrayList<>();

    private static final V2TIMSDKListener sSdkListener = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            for (IMEventListener l : sListeners) l.onForceOffline();
        }

        @Override
        public void onUserSigExpired() {
            for (IMEventListener l : sListeners) l.onUserSigExpired();
        }
    };

    private static final V2TIMAdvancedMsgListener sMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener l : sListeners) l.onNewMessage(msg);
        }
    };

    /** Starts the IM SDK for the app id; the IM events then reach the listeners added here. */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        // The configs argument is ignored in this stub, while the real TUIKit.init takes its IM
        // SDK settings from the TUIKitConfigs it is given.
        V2TIMManager.getInstance().initSDK(context, sdkAppID, sSdkListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(sMsgListener);
    }

    public static void login(String userID, String userSig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sListeners.contains(listener)) sListeners.add(listener);
    }
}
