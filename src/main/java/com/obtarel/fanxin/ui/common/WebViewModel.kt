/*
 * Exposes a lazily created MutableLiveData holding a URL string for observers.
 */
package com.obtarel.fanxin.ui.common

import androidx.lifecycle.MutableLiveData

import com.obtarel.framework.BaseViewModel

open class WebViewModel:BaseViewModel() {
    val url by lazy {
        MutableLiveData<String>()
    }
}
