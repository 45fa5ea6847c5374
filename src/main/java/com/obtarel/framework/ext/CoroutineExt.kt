package com.obtarel.framework.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Not tied to any lifecycle, so it may be called from onDestroy.
 */
private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job = ioScope.launch(block = block)

/**
 * Resumes with value, or with a NullPointerException when it is null.
 */
fun <T> Continuation<T>.resumeOrException(value: T?) {
    if (value != null) resume(value) else resumeWithException(NullPointerException("null result"))
}
