// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMUserInfo implements Serializable {
    private String userID;
    private String nickName = "";
    private String faceUrl = "";

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    // The app reaches these three setters by reflection (declared methods of this class).
    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setBaseFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
