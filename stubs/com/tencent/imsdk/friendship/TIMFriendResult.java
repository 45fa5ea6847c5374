// Stand-in for Tencent IM SDK (legacy TIM API, com.tencent.imsdk.friendship): only the members the app calls.
package com.tencent.imsdk.friendship;

public class TIMFriendResult {
    private final int resultCode;
    private final String resultInfo;

    public TIMFriendResult(int resultCode, String resultInfo) {
        this.resultCode = resultCode;
        this.resultInfo = resultInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }
}
