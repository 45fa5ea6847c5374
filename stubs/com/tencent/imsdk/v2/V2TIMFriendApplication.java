// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

/** A pending request of userID to become the receiver's friend. */
public class V2TIMFriendApplication {
    final String userID;

    V2TIMFriendApplication(String userID) {
        this.userID = userID;
    }
}
