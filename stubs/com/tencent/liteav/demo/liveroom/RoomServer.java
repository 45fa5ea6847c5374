/*
 * Part of the stand-in for Tencent's MLVB live room (com.tencent.liteav.demo.liveroom, demo source, never a
 * package): the room service, kept in this process. It holds the logged-in clients, the rooms (room id = IM group
 * id), who pushes a stream, and the pending link-mic and PK requests. MLVBLiveRoom clients act on it; a test acts
 * as another host or viewer through a second client (new MLVBLiveRoom(context)).
 */
package com.tencent.liteav.demo.liveroom;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class RoomServer {
    /** An unanswered link-mic or PK request ends with onTimeOut after this long. */
    public static final long REQUEST_TIMEOUT_MS = 15_000;

    static final class Room {
        final String id;
        final String creator;
        /** Viewers, in order of entry. */
        final Set<String> audience = new LinkedHashSet<>();
        /** Viewers pushing on link-mic. */
        final Set<String> anchors = new LinkedHashSet<>();

        Room(String id, String creator) {
            this.id = id;
            this.creator = creator;
        }
    }

    static final class Request<C> {
        final String from;
        final String to;
        final C callback;
        final Runnable timeout;

        Request(String from, String to, C callback, Runnable timeout) {
            this.from = from;
            this.to = to;
            this.callback = callback;
            this.timeout = timeout;
        }
    }

    static final Map<String, MLVBLiveRoom> clients = new HashMap<>();
    static final Map<String, Room> rooms = new LinkedHashMap<>();
    /** userID -> the host it is in PK with, both ways. */
    static final Map<String, String> pk = new HashMap<>();
    static final Map<String, Request<IMLVBLiveRoomListener.RequestJoinAnchorCallback>> joinRequests = new HashMap<>();
    static final Map<String, Request<IMLVBLiveRoomListener.RequestRoomPKCallback>> pkRequests = new HashMap<>();
    static final Handler handler = new Handler(Looper.getMainLooper());

    private RoomServer() {
    }

    /** Forgets every client, room and request (and the shared client), for a fresh start. */
    public static synchronized void reset() {
        for (Request<?> r : joinRequests.values()) handler.removeCallbacks(r.timeout);
        for (Request<?> r : pkRequests.values()) handler.removeCallbacks(r.timeout);
        joinRequests.clear();
        pkRequests.clear();
        pk.clear();
        rooms.clear();
        clients.clear();
        MLVBLiveRoom.sInstance = null;
    }

    /** The ids of the rooms open now. */
    public static synchronized ArrayList<String> roomIds() {
        return new ArrayList<>(rooms.keySet());
    }

    /** The room a user hosts or watches, or null. */
    static Room roomOf(String userId) {
        for (Room room : rooms.values()) {
            if (room.creator.equals(userId) || room.audience.contains(userId)) return room;
        }
        return null;
    }

    /** A user pushes a stream while hosting a room or while on link-mic in one. */
    static boolean isPushing(String userId) {
        for (Room room : rooms.values()) {
            if (room.creator.equals(userId) || room.anchors.contains(userId)) return true;
        }
        return false;
    }
}
