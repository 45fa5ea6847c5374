/*
 * Stand-in for the MLVB live room's roomutil.commondef.AudienceInfo (Tencent demo source, never a package): a
 * viewer in a room.
 */
package com.tencent.liteav.demo.liveroom.roomutil.commondef;

public class AudienceInfo {
    public String userID;
    public String userName;
    public String userAvatar;

    public AudienceInfo(String userID, String userName, String userAvatar) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
