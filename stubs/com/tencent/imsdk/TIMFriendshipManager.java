// Stand-in for Tencent IM SDK (legacy TIM API, com.tencent.imsdk): only the members the app calls, backed by the
// in-process IM server (com.tencent.imsdk.v2.V2TIMServer).
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMServer;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Adds the friend at once (no confirmation): result 0, or 30001 when they already are friends. */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        String reason = V2TIMServer.get().addFriend(self, request.getIdentifier());
        callback.onSuccess(reason == null
                ? new TIMFriendResult(0, "OK")
                : new TIMFriendResult(30001, reason));
    }
}
