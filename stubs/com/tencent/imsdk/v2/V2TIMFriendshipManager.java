// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    private final V2TIMManager client;

    V2TIMFriendshipManager(V2TIMManager client) {
        this.client = client;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        try {
            V2TIMManager.ok(callback, client.server.friendList(client));
        } catch (V2TIMServer.Err e) {
            V2TIMManager.fail(callback, e);
        }
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        try {
            V2TIMManager.ok(callback, new V2TIMFriendApplicationResult(client.server.applicationList(client)));
        } catch (V2TIMServer.Err e) {
            V2TIMManager.fail(callback, e);
        }
    }
}
