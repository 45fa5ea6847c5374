/*
 * Stand-in for Tencent's MLVB live room client (com.tencent.liteav.demo.liveroom.MLVBLiveRoom, demo source, never a
 * package). Rooms, link-mic and PK signalling go through the in-process RoomServer and reach the other clients'
 * listeners; a room's id is its IM group's id (an AVChatRoom created, joined, quit and dismissed on the client's IM,
 * the IM stand-in). Video is plain: the camera and the streams show in TXCloudVideoView.getSource(). Callbacks come
 * on the caller's thread; only request time-outs come later, on the main looper.
 * sharedInstance is the app's client, on the app's IM (V2TIMManager.getInstance()); a test makes another user's
 * client with new MLVBLiveRoom(context, V2TIMServer.get().newClient(userID)).
 */
package com.tencent.liteav.demo.liveroom;

import android.content.Context;
import android.os.Bundle;

import com.tencent.liteav.demo.liveroom.RoomServer.Request;
import com.tencent.liteav.demo.liveroom.RoomServer.Room;
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.liteav.demo.liveroom.roomutil.commondef.RoomInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Login stores the account and registers this client in RoomServer.clients. If the IM client holds
 * another user, it logs that client in first. Until login, most calls fail with ERR_NOT_LOGIN. A
 * user's room is found with RoomServer.roomOf, and create or enter is refused while the user is
 * already in one. Room events reach the host and the other viewers through notifyRoom, never the
 * caller itself. Link-mic and PK requests wait in RoomServer maps keyed by the requester's id; a
 * response removes the entry and cancels its posted time-out.
 */
public class MLVBLiveRoom {
    public static final int ERR_NOT_LOGIN = -1;
    public static final int ERR_ROOM = -2;
    public static final int ERR_USER = -3;
    public static final int ERR_IM = -4;
    public static final int ERR_PLAY = -2301;
    /** PlayCallback.onEvent: the first frame was rendered. */
    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;

    static MLVBLiveRoom sInstance;

    private final Context mContext;
    private final V2TIMManager mIm;
    private IMLVBLiveRoomListener mListener;
    /** The logged-in account; null until login. */
    private LoginInfo mSelfAccountInfo;
    private TXCloudVideoView mLocalView;
    private boolean mFrontCamera = true;
    private final Map<String, TXCloudVideoView> mRemoteViews = new HashMap<>();

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom(context, V2TIMManager.getInstance());
        }
        return sInstance;
    }

    /** Another client, for the user logged in on that IM client. */
    public MLVBLiveRoom(Context context, V2TIMManager im) {
        mContext = context;
        mIm = im;
    }

    public void setListener(IMLVBLiveRoomListener listener) {
        mListener = listener;
    }

    public void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback) {
        if (loginInfo.sdkAppID <= 0 || loginInfo.userID == null || loginInfo.userID.isEmpty()) {
            callback.onError(ERR_NOT_LOGIN, "invalid sdkAppID or userID");
            return;
        }
        Runnable done = () -> {
            mSelfAccountInfo = loginInfo;
            RoomServer.clients.put(loginInfo.userID, this);
            callback.onSuccess();
        };
        // The room's messages go through IM, so the IM client must be this user's.
        if (loginInfo.userID.equals(mIm.getLoginUser())) done.run();
        else mIm.login(loginInfo.userID, loginInfo.userSig, im(done, callback::onError));
    }

    public void getRoomList(int index, int count, IMLVBLiveRoomListener.GetRoomListCallback callback) {
        if (mSelfAccountInfo == null) {
            callback.onError(ERR_NOT_LOGIN, "not logged in");
            return;
        }
        ArrayList<RoomInfo> list = new ArrayList<>();
        int i = 0;
        for (Room room : RoomServer.rooms.values()) {
            if (i++ >= index && list.size() < count) list.add(new RoomInfo(room.id, room.creator));
        }
        callback.onSuccess(list);
    }

    public void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (mSelfAccountInfo == null) {
            callback.onError(ERR_NOT_LOGIN, "not logged in");
            return;
        }
        if (RoomServer.roomOf(selfId()) != null) {
            callback.onError(ERR_ROOM, "already in a room");
            return;
        }
        if (RoomServer.rooms.containsKey(roomID)) {
            callback.onError(ERR_ROOM, "room " + roomID + " exists");
            return;
        }
        mIm.createGroup("AVChatRoom", roomID, roomInfo, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                RoomServer.rooms.put(roomID, new Room(roomID, selfId()));
                callback.onSuccess(roomID);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(ERR_IM, desc);
            }
        });
    }

    public void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        if (mSelfAccountInfo == null) {
            callback.onError(ERR_NOT_LOGIN, "not logged in");
            return;
        }
        Room room = RoomServer.rooms.get(roomID);
        if (room == null) {
            callback.onError(ERR_ROOM, "no room " + roomID);
            return;
        }
        if (RoomServer.roomOf(selfId()) != null) {
            callback.onError(ERR_ROOM, "already in a room");
            return;
        }
        mIm.joinGroup(roomID, "", im(() -> {
            room.audience.add(selfId());
            play(room.creator, view);
            AudienceInfo me = new AudienceInfo(selfId(), mSelfAccountInfo.userName, mSelfAccountInfo.userAvatar);
            notifyRoom(room, l -> l.onAudienceEnter(me));
            callback.onSuccess();
        }, callback::onError));
    }

    /** The host's exit closes the room and dismisses its group; a viewer's leaves the room and its group. */
    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        Room room = mSelfAccountInfo == null ? null : RoomServer.roomOf(selfId());
        if (room == null) {
            callback.onSuccess();
            return;
        }
        mRemoteViews.clear();
        if (room.creator.equals(selfId())) {
            endPk();
            RoomServer.rooms.remove(room.id);
            mIm.dismissGroup(room.id, im(() -> {
                notifyRoom(room, l -> l.onRoomDestroy(room.id));
                callback.onSuccess();
            }, callback::onError));
        } else {
            boolean wasAnchor = room.anchors.remove(selfId());
            room.audience.remove(selfId());
            mIm.quitGroup(room.id, im(() -> {
                if (wasAnchor) notifyRoom(room, l -> l.onAnchorExit(selfAnchor()));
                AudienceInfo me = new AudienceInfo(selfId(), mSelfAccountInfo.userName, mSelfAccountInfo.userAvatar);
                notifyRoom(room, l -> l.onAudienceExit(me));
                callback.onSuccess();
            }, callback::onError));
        }
    }

    /**
     * Empty in this stub, so the style and all three levels are ignored; the real client applies
     * them to the pusher's beauty filter.
     */
    public void setBeautyStyle(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        stopLocalPreview();
        mFrontCamera = frontCamera;
        mLocalView = view;
        if (view != null) view.setSource(frontCamera ? "camera:front" : "camera:back");
    }

    public void stopLocalPreview() {
        if (mLocalView != null) {
            mLocalView.setSource(null);
            mLocalView = null;
        }
    }

    public void startRemoteView(AnchorInfo anchorInfo, TXCloudVideoView view,
                                IMLVBLiveRoomListener.PlayCallback callback) {
        if (!play(anchorInfo.userID, view)) {
            callback.onError(ERR_PLAY, anchorInfo.userID + " pushes no stream");
            return;
        }
        // Here onBegin and the first-frame event fire at once, on the caller's thread, right after
        // the view's source is set; the real player reports them only as the stream actually
        // starts playing.
        callback.onBegin();
        callback.onEvent(PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
    }

    public void stopRemoteView(AnchorInfo anchorInfo) {
        TXCloudVideoView view = mRemoteViews.remove(anchorInfo.userID);
        if (view != null && ("stream:" + anchorInfo.userID).equals(view.getSource())) view.setSource(null);
    }

    /** A viewer asks the host of its room to link mic. */
    public void requestJoinAnchor(String reason, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        Room room = mSelfAccountInfo == null ? null : RoomServer.roomOf(selfId());
        if (room == null || room.creator.equals(selfId())) {
            callback.onError(ERR_ROOM, "not a viewer in a room");
            return;
        }
        MLVBLiveRoom host = RoomServer.clients.get(room.creator);
        String me = selfId();
        Runnable timeout = () -> {
            if (RoomServer.joinRequests.remove(me) != null) callback.onTimeOut();
        };
        RoomServer.joinRequests.put(me, new Request<>(me, room.creator, callback, timeout));
        RoomServer.handler.postDelayed(timeout, RoomServer.REQUEST_TIMEOUT_MS);
        if (host != null && host.mListener != null) host.mListener.onRequestJoinAnchor(selfAnchor(), reason);
    }

    /** The host answers a viewer's link-mic request. */
    public void responseJoinAnchor(String userID, boolean agree, String reason) {
        Request<IMLVBLiveRoomListener.RequestJoinAnchorCallback> request = RoomServer.joinRequests.get(userID);
        if (request == null || mSelfAccountInfo == null || !request.to.equals(selfId())) return;
        RoomServer.joinRequests.remove(userID);
        RoomServer.handler.removeCallbacks(request.timeout);
        if (agree) request.callback.onAccept();
        else request.callback.onReject(reason);
    }

    /** A viewer starts pushing in its room (link-mic). */
    public void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        Room room = mSelfAccountInfo == null ? null : RoomServer.roomOf(selfId());
        if (room == null || room.creator.equals(selfId())) {
            callback.onError(ERR_ROOM, "not a viewer in a room");
            return;
        }
        room.anchors.add(selfId());
        notifyRoom(room, l -> l.onAnchorEnter(selfAnchor()));
        callback.onSuccess();
    }

    public void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        Room room = mSelfAccountInfo == null ? null : RoomServer.roomOf(selfId());
        if (room != null && room.anchors.remove(selfId())) {
            notifyRoom(room, l -> l.onAnchorExit(selfAnchor()));
        }
        callback.onSuccess();
    }

    /** The host ends a viewer's link-mic; the viewer is told. */
    public void kickoutJoinAnchor(String userID) {
        Room room = mSelfAccountInfo == null ? null : RoomServer.rooms.get(roomIdHosted());
        MLVBLiveRoom viewer = RoomServer.clients.get(userID);
        if (room != null && room.anchors.contains(userID) && viewer != null && viewer.mListener != null) {
            viewer.mListener.onKickoutJoinAnchor();
        }
    }

    /** A host asks another host for PK. */
    public void requestRoomPK(String userID, IMLVBLiveRoomListener.RequestRoomPKCallback callback) {
        if (roomIdHosted() == null) {
            callback.onError(ERR_ROOM, "hosts no room");
            return;
        }
        MLVBLiveRoom other = RoomServer.clients.get(userID);
        if (other == null || other.roomIdHosted() == null || userID.equals(selfId())) {
            callback.onError(ERR_USER, userID + " hosts no room");
            return;
        }
        String me = selfId();
        Runnable timeout = () -> {
            if (RoomServer.pkRequests.remove(me) != null) callback.onTimeOut();
        };
        RoomServer.pkRequests.put(me, new Request<>(me, userID, callback, timeout));
        RoomServer.handler.postDelayed(timeout, RoomServer.REQUEST_TIMEOUT_MS);
        if (other.mListener != null) other.mListener.onRequestRoomPK(selfAnchor());
    }

    /** A host answers another host's PK request. */
    public void responseRoomPK(String userID, boolean agree, String reason) {
        Request<IMLVBLiveRoomListener.RequestRoomPKCallback> request = RoomServer.pkRequests.get(userID);
        if (request == null || mSelfAccountInfo == null || !request.to.equals(selfId())) return;
        RoomServer.pkRequests.remove(userID);
        RoomServer.handler.removeCallbacks(request.timeout);
        if (agree) {
            RoomServer.pk.put(userID, selfId());
            RoomServer.pk.put(selfId(), userID);
            request.callback.onAccept(selfAnchor());
        } else {
            request.callback.onReject(reason);
        }
    }

    /** Ends the PK with that host, who is told. */
    public void quitRoomPK(AnchorInfo anchorInfo, IMLVBLiveRoomListener.QuitRoomPKCallback callback) {
        if (mSelfAccountInfo == null || anchorInfo == null || !anchorInfo.userID.equals(RoomServer.pk.get(selfId()))) {
            callback.onError(ERR_USER, "not in PK with that host");
            return;
        }
        endPk();
        callback.onSuccess();
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    String selfId() {
        return mSelfAccountInfo.userID;
    }

    private AnchorInfo selfAnchor() {
        return new AnchorInfo(selfId(), mSelfAccountInfo.userName, mSelfAccountInfo.userAvatar,
                "mlvb://stream/" + selfId());
    }

    private String roomIdHosted() {
        if (mSelfAccountInfo == null) return null;
        Room room = RoomServer.roomOf(selfId());
        return room != null && room.creator.equals(selfId()) ? room.id : null;
    }

    private boolean play(String userId, TXCloudVideoView view) {
        if (userId == null || !RoomServer.isPushing(userId)) return false;
        mRemoteViews.put(userId, view);
        if (view != null) view.setSource("stream:" + userId);
        return true;
    }

    private void endPk() {
        String other = RoomServer.pk.remove(selfId());
        if (other == null) return;
        RoomServer.pk.remove(other);
        MLVBLiveRoom peer = RoomServer.clients.get(other);
        if (peer != null && peer.mListener != null) peer.mListener.onQuitRoomPK(selfAnchor());
    }

    interface Failure {
        void onError(int code, String desc);
    }

    private static V2TIMCallback im(Runnable success, Failure failure) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                success.run();
            }

            @Override
            public void onError(int code, String desc) {
                failure.onError(ERR_IM, desc);
            }
        };
    }

    /** Every other client in the room (host and viewers) hears the event. */
    private void notifyRoom(Room room, Consumer<IMLVBLiveRoomListener> event) {
        List<String> users = new ArrayList<>(room.audience);
        users.add(0, room.creator);
        for (String userId : users) {
            MLVBLiveRoom client = RoomServer.clients.get(userId);
            if (client != null && client != this && client.mListener != null) event.accept(client.mListener);
        }
    }
}
