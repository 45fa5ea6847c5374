package me.lei.jetpackmvvm.demo.app

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import me.lei.jetpackmvvm.demo.data.model.bean.login.UserInfo

/**
 * State shared by the whole app: the signed-in user and the theme colour of the bars.
 */
class AppViewModel : ViewModel() {
    val userInfo: MutableLiveData<UserInfo> by lazy { MutableLiveData<UserInfo>() }

    val appColor: ActivityLiveData<Int> by lazy { ActivityLiveData<Int>() }
}

/**
 * A MutableLiveData observed for the lifetime of an activity.
 */
class ActivityLiveData<T> : MutableLiveData<T>() {
    fun observeInActivity(activity: AppCompatActivity, observer: Observer<T>) {
        observe(activity, observer)
    }
}

val appViewModel: AppViewModel by lazy { AppViewModel() }
