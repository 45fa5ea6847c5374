/*
 * Stand-in for the MLVB live room's roomutil.commondef.AnchorInfo (Tencent demo source, never a package): a user
 * who pushes a stream (a room's host, a viewer on link-mic, a PK host).
 */
package com.tencent.liteav.demo.liveroom.roomutil.commondef;

public class AnchorInfo {
    public String userID;
    public String userName;
    public String userAvatar;
    /** Where the user's stream plays from. */
    public String accelerateURL;

    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }
}
