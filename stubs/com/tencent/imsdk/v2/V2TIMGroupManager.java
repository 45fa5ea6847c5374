// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {
    private final V2TIMManager client;

    V2TIMGroupManager(V2TIMManager client) {
        this.client = client;
    }

    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        try {
            V2TIMManager.ok(callback, client.server.onlineCount(client, groupID));
        } catch (V2TIMServer.Err e) {
            V2TIMManager.fail(callback, e);
        }
    }

    /** All members in one page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        try {
            V2TIMManager.ok(callback, new V2TIMGroupMemberInfoResult(client.server.members(client, groupID)));
        } catch (V2TIMServer.Err e) {
            V2TIMManager.fail(callback, e);
        }
    }
}
