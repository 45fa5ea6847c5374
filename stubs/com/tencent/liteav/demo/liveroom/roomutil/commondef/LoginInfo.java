/*
 * Stand-in for the MLVB live room's roomutil.commondef.LoginInfo (Tencent demo source, never a package): the
 * account MLVBLiveRoom.login takes.
 */
package com.tencent.liteav.demo.liveroom.roomutil.commondef;

public class LoginInfo {
    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
