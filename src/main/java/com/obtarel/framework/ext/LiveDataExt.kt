package com.obtarel.framework.ext

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Flips the value; null counts as false.
 */
fun MutableLiveData<Boolean>.toggle() {
    value = value != true
}

/**
 * A LiveData set to f(value) each time this one changes.
 */
fun <T, R> LiveData<T>.transWithSet(f: (T?) -> R?): MediatorLiveData<R> =
    MediatorLiveData<R>().also { result ->
        result.addSource(this) { result.value = f(it) }
    }

fun Lifecycle.doOnDestroy(block: () -> Unit) {
    addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeObserver(this)
            block()
        }
    })
}
