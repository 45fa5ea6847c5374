// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One client of the IM server. getInstance() is this device's client; V2TIMServer.newClient gives a test
 * another user's client. Callbacks and listeners run on the calling thread, before the call returns.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager DEFAULT = new V2TIMManager(V2TIMServer.get());

    public static V2TIMManager getInstance() {
        return DEFAULT;
    }

    public static V2TIMGroupManager getGroupManager() {
        return DEFAULT.groupManager;
    }

    public static V2TIMMessageManager getMessageManager() {
        return DEFAULT.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return DEFAULT.conversationManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return DEFAULT.friendshipManager;
    }

    final V2TIMServer server;
    boolean initialized;
    V2TIMSDKListener sdkListener;
    String loginUser;
    V2TIMGroupListener groupListener;
    final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager(this);

    V2TIMManager(V2TIMServer server) {
        this.server = server;
    }

    /** Fails (false) for an app id that is not positive; the login then fails too. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKListener listener) {
        if (sdkAppID <= 0) return false;
        initialized = true;
        sdkListener = listener;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        try {
            // Any non-empty userSig is accepted here, unlike the SDK, where the server checks the
            // sig against the app's key and a wrong sig makes the login fail.
            server.login(this, userID, userSig);
        } catch (V2TIMServer.Err e) {
            fail(callback, e);
            return;
        }
        if (callback != null) callback.onSuccess();
    }

    public void logout(V2TIMCallback callback) {
        server.logout(this);
        if (callback != null) callback.onSuccess();
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleListeners.contains(listener)) simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        try {
            ok(callback, server.usersInfo(this, userIDList));
        } catch (V2TIMServer.Err e) {
            fail(callback, e);
        }
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        try {
            ok(callback, server.createGroup(this, groupType, groupID, groupName));
        } catch (V2TIMServer.Err e) {
            fail(callback, e);
        }
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        try {
            // The message argument is dropped here, unlike the SDK, which sends it along with the
            // join request so that an admin can read it when the group needs approval.
            server.joinGroup(this, groupID);
        } catch (V2TIMServer.Err e) {
            fail(callback, e);
            return;
        }
        if (callback != null) callback.onSuccess();
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        try {
            server.quitGroup(this, groupID);
        } catch (V2TIMServer.Err e) {
            fail(callback, e);
            return;
        }
        if (callback != null) callback.onSuccess();
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        try {
            server.dismissGroup(this, groupID);
        } catch (V2TIMServer.Err e) {
            fail(callback, e);
            return;
        }
        if (callback != null) callback.onSuccess();
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(callback, () -> server.sendC2C(this, userID, text));
    }

    public String sendGroupTextMessage(String text, String groupID, int priority,
                                       V2TIMValueCallback<V2TIMMessage> callback) {
        // priority is ignored here, as in the custom-message send below, so every message is
        // delivered alike, unlike the SDK, which lets the server drop lower-priority group
        // messages first when the message rate is too high.
        return send(callback, () -> server.sendGroup(this, groupID, text == null ? "" : text, null));
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                         V2TIMValueCallback<V2TIMMessage> callback) {
        return send(callback, () -> server.sendGroup(this, groupID, null, customData));
    }

    interface Call<T> {
        T run() throws V2TIMServer.Err;
    }

    private String send(V2TIMValueCallback<V2TIMMessage> callback, Call<V2TIMMessage> call) {
        try {
            V2TIMMessage msg = call.run();
            ok(callback, msg);
            return msg.msgID;
        } catch (V2TIMServer.Err e) {
            fail(callback, e);
            return null;
        }
    }

    static <T> void ok(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) callback.onSuccess(value);
    }

    static void fail(V2TIMValueCallback<?> callback, V2TIMServer.Err e) {
        if (callback != null) callback.onError(e.code, e.getMessage());
    }

    static void fail(V2TIMCallback callback, V2TIMServer.Err e) {
        if (callback != null) callback.onError(e.code, e.getMessage());
    }
}
