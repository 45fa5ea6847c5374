// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager client;
    final List<V2TIMAdvancedMsgListener> advancedListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager client) {
        this.client = client;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !advancedListeners.contains(listener)) advancedListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedListeners.remove(listener);
    }

    /** The last count one-to-one messages with userID, oldest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        try {
            // lastMsg is ignored here, so every call returns the same newest messages, unlike the
            // SDK, which pages backwards from lastMsg.
            V2TIMManager.ok(callback, client.server.c2cHistory(client, userID, count));
        } catch (V2TIMServer.Err e) {
            V2TIMManager.fail(callback, e);
        }
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    private void markRead(String conversationID, V2TIMCallback callback) {
        try {
            client.server.markRead(client, conversationID);
        } catch (V2TIMServer.Err e) {
            V2TIMManager.fail(callback, e);
            return;
        }
        if (callback != null) callback.onSuccess();
    }
}
