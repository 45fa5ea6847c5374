// Stand-in for Tencent IM SDK (V2TIM API, com.tencent.imsdk.v2): only the members the app calls, backed by the
// in-process IM server (V2TIMServer).
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    private final V2TIMManager client;

    V2TIMConversationManager(V2TIMManager client) {
        this.client = client;
    }

    /** Conversations newest first, count from position nextSeq (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        try {
            V2TIMManager.ok(callback, client.server.conversationPage(client, nextSeq, count));
        } catch (V2TIMServer.Err e) {
            V2TIMManager.fail(callback, e);
        }
    }
}
