package com.obtarel.framework

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtarel.framework.config.ProgressStatus
import com.obtarel.framework.ext.toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Drives the loading dialog of the screen this view model is bound to.
     */
    val progressStatus: MutableLiveData<ProgressStatus> by lazy { MutableLiveData<ProgressStatus>() }

    private var mOnClick: View.OnClickListener? = null

    fun setOnClick(onClick: View.OnClickListener) {
        mOnClick = onClick
    }

    /**
     * Called once the view model is bound to its screen, to observe its own LiveData.
     */
    open fun observe(owner: LifecycleOwner) {}

    open fun onCreate() {}

    open fun onResume() {}

    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    /**
     * Runs block on the main thread in viewModelScope. Any throwable other than a cancellation ends
     * the block and its message is shown as a toast. With showLoading the loading dialog is shown
     * for the time of the block.
     */
    fun launchOnUI(showLoading: Boolean = false, block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            if (showLoading) progressStatus.value = ProgressStatus.SHOW_PROGRESS
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
                toast(e.message)
            } finally {
                if (showLoading) progressStatus.value = ProgressStatus.CANCEL_PROGRESS
            }
        }
    }
}
