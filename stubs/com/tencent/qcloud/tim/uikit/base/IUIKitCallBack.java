// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), the IM UI kit: only the members the app calls, running on the
// V2TIM stand-in (com.tencent.imsdk.v2).
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
