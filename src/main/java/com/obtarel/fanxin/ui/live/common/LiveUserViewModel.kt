/*
 * Loads a live user's profile and follow state from the API and toggles following, exposing both
 * through LiveData that LiveUserDialog observes. Each request runs in launchOnUI, and a failed
 * response is turned into a thrown NetException carrying its code and message.
 */
package com.obtarel.fanxin.ui.live.common

import androidx.lifecycle.MutableLiveData
import com.obtarel.framework.BaseViewModel
import com.obtarel.framework.ext.toggle
import me.lei.jetpackmvvm.demo.app.network.NetException
import me.lei.jetpackmvvm.demo.app.network.getApiService
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveUserInfo

class LiveUserViewModel : BaseViewModel() {

    val userInfo: MutableLiveData<LiveUserInfo> by lazy {
        MutableLiveData<LiveUserInfo>()
    }
    val isFollow: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun getUserInfo(userId: String) {
        launchOnUI {
            val response = getApiService().findLiveUserInfo(userId)
            if (response.isSucces()) {
                response.data.run {
                    userInfo.value = this
                    // isFollow becomes true exactly when the returned focus field equals 0; for
                    // example, focus 1 gives false.
                    isFollow.value = this.focus == 0
                }
            } else {
                throw NetException(response.code, response.msg)
            }
        }
    }

    fun toggleFollow(userId: String) {
        launchOnUI {
            val response = getApiService().focusUser(userId)
            if (response.isSucces()) {
                // On success the local flag is changed through toggle, and the user info is not
                // reloaded.
                isFollow.toggle()
            } else {
                throw NetException(response.code, response.msg)
            }
        }
    }

}
