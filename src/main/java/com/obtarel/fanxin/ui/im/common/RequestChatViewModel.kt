/*
 * Loads friends and pending friend applications from the Tencent IM V2 friendship manager into two
 * LiveData fields, and opens a Matisse picker for a single file. Both loads are asynchronous.
 * Observers only see new values when the SDK reports success. Failures are only logged.
 */
package com.obtarel.fanxin.ui.im.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.ext.e
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import me.lei.jetpackmvvm.demo.app.event.UploadViewModel
import me.lei.jetpackmvvm.demo.app.util.PermissionUtils

class RequestChatViewModel : UploadViewModel() {
    /**
     * Updated only when the SDK returns a non-null list; an error keeps the previous value.
     */
    var friendListInfo: MutableLiveData<List<V2TIMFriendInfo>> =
        MutableLiveData<List<V2TIMFriendInfo>>()
    var friendApplyListInfo: MutableLiveData<List<V2TIMFriendApplication>> =
        MutableLiveData<List<V2TIMFriendApplication>>()

    fun getFriendList() {
        V2TIMManager.getFriendshipManager()
            .getFriendList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
                override fun onSuccess(friendList: List<V2TIMFriendInfo>?) {
                    friendList?.let {
                        // setValue must run on the main thread, so this relies on the SDK
                        // delivering onSuccess there.
                        friendListInfo.value = friendList
                    }
                }

                // Errors are logged only; neither LiveData changes.
                override fun onError(code: Int, desc: String?) {
                    "code:$code, desc:$desc".e()
                }
            })
    }

    fun getFriendApplyList() {
        V2TIMManager.getFriendshipManager()
            .getFriendApplicationList(object : V2TIMValueCallback<V2TIMFriendApplicationResult> {
                override fun onSuccess(t: V2TIMFriendApplicationResult?) {
                    // Unlike getFriendList, a null result or null list is written through, so
                    // observers may receive null.
                    friendApplyListInfo.value = t?.friendApplicationList
                }

                override fun onError(code: Int, desc: String?) {
                    "code:$code, desc:$desc".e()

                }

            })
    }

    /**
     * The picker only opens in the PermissionUtils callback. It accepts every MIME type and one
     * selection. The chosen item returns to the activity's result handling under request code 98,
     * which the caller must match.
     */
    fun openSelector(activity: Activity) {
        PermissionUtils.isGrantedWithStorage {
            Matisse.from(activity).choose(MimeType.ofAll())
                .maxSelectable(1)
                .imageEngine(GlideEngine())
                .forResult(98)
        }
    }
}
