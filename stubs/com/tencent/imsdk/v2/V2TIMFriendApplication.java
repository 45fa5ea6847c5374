// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

/** A pending request of userID to become the receiver's friend. */
public class V2TIMFriendApplication {
    final String userID;
    final String addWording;

    V2TIMFriendApplication(String userID, String addWording) {
        this.userID = userID;
        this.addWording = addWording;
    }

    public String getUserID() {
        return userID;
    }

    public String getAddWording() {
        return addWording;
    }
}
