/*
 * Stand-in for the MLVB live room's roomutil.commondef.RoomInfo (Tencent demo source, never a package): a room as
 * getRoomList lists it.
 */
package com.tencent.liteav.demo.liveroom.roomutil.commondef;

public class RoomInfo {
    public String roomID;
    /** User id of the host who created the room. */
    public String roomCreator;

    public RoomInfo(String roomID, String roomCreator) {
        this.roomID = roomID;
        this.roomCreator = roomCreator;
    }
}
