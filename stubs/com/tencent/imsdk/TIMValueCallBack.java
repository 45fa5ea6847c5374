// Stand-in for Tencent IM SDK (legacy TIM API, com.tencent.imsdk): only the members the app calls, backed by the
// in-process IM server (com.tencent.imsdk.v2.V2TIMServer).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
