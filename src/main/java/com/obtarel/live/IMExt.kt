/*
 * Turns callback-based IM SDK calls into suspend functions and builds helpers on them. Each flat
 * function suspends until its SDK callback fires, then resumes with the value or with a
 * V2TIMException built from the error code and text. getAllConversation pages through
 * getConversationList, clearUnread marks unread conversations as read, and launchOnIM runs suspend
 * work on the shared IMUtils.mIMScope.
 */
package com.obtarel.live

import com.blankj.utilcode.util.LogUtils
import com.obtarel.framework.ext.method
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Read from the SDK on each call, so they follow login and logout.
 */
fun isLogin() = V2TIMManager.V2TIM_STATUS_LOGINED == V2TIMManager.getInstance().loginStatus
fun getUserId(): String? = V2TIMManager.getInstance().loginUser


/**
 * Suspends until the SDK reports through the given callback; onSuccess resumes with the value, and
 * onError throws V2TIMException where the caller awaits.
 */
suspend fun <T> flatV1(
	block: (TIMValueCallBack<T>) -> Unit
): T {
	return suspendCoroutine { continuation ->
		val callback = object : TIMValueCallBack<T> {
			override fun onSuccess(t: T) {
				continuation.resume(t)
			}

			override fun onError(code: Int, desc: String?) {
				continuation.resumeWithException(V2TIMException(code, desc))
			}
		}
		// If block throws before calling back, that exception goes to the caller instead of
		// leaving it suspended forever.
		val result = kotlin.runCatching {
			block(callback)
		}
		if (result.isFailure)
			continuation.resumeWithException(result.exceptionOrNull()!!)
	}
}


/**
 * Same pattern for calls that report only success or failure.
 */
suspend fun flatV2Callback(
	block: (V2TIMCallback) -> Unit
) {
	return suspendCoroutine { continuation ->
		val callback = object : V2TIMCallback {
			override fun onSuccess() {
				continuation.resume(Unit)
			}

			override fun onError(code: Int, desc: String?) {
				continuation.resumeWithException(V2TIMException(code, desc))
			}
		}
		val result = kotlin.runCatching {
			block(callback)
		}
		if (result.isFailure)
			continuation.resumeWithException(result.exceptionOrNull()!!)
	}
}

suspend fun <T> flatV2ValueCallback(
	block: (V2TIMValueCallback<T>) -> Unit
): T {
	return suspendCoroutine { continuation ->
		val callback = object : V2TIMValueCallback<T> {
			override fun onSuccess(t: T) {
				continuation.resume(t)
			}

			override fun onError(code: Int, desc: String?) {
				continuation.resumeWithException(V2TIMException(code, desc))
			}
		}
		val result = kotlin.runCatching {
			block(callback)
		}
		if (result.isFailure)
			continuation.resumeWithException(result.exceptionOrNull()!!)
	}
}

/**
 * Fetches one page of conversations, starting at nextSeq, with up to count entries.
 */
suspend fun getConversationList(nextSeq: Long = 0L, count: Int = 1000): V2TIMConversationResult =
	flatV2ValueCallback { callback: V2TIMValueCallback<V2TIMConversationResult> ->
		V2TIMManager.getConversationManager()
			.getConversationList(nextSeq, count, callback)
	}

suspend fun getAllConversation(): List<V2TIMConversation> {
	val data = mutableListOf<V2TIMConversation>()
	var result: V2TIMConversationResult? = null
	// The first pass starts at sequence 0, and each later pass continues from the previous page's
	// nextSeq until the SDK marks the list finished.
	do {
		result = getConversationList(result?.nextSeq ?: 0)
		data += result.conversationList
	} while (!result.isFinished)
	return data
}

/**
 * The callbacks are null, so this returns once the read requests are issued, without waiting for
 * their results.
 */
suspend fun clearUnread() {
	val conversationList = getAllConversation().filter {
		it.unreadCount != 0
	}
	conversationList.forEach {
		// A conversation without a group ID is treated as one-to-one and marked by user ID.
		if (it.groupID == null) {
			V2TIMManager.getMessageManager()
				.markC2CMessageAsRead(it.userID, null)
		} else {
			V2TIMManager.getMessageManager()
				.markGroupMessageAsRead(it.groupID, null)
		}
	}
}

fun launchOnIM(
	ignoreCancel: Boolean = true,
	onError: (Throwable) -> Unit = {},
	onFinally: () -> Unit = {},
	block: suspend CoroutineScope.() -> Unit
) {
	IMUtils.mIMScope.launch {
		try {
			block()
		} catch (e: Throwable) {
			// On the JVM this type also covers coroutine cancellation, which is only logged while
			// ignoreCancel is true.
			if (ignoreCancel && e is CancellationException) {
				LogUtils.d("Job is cancel!", e)
			} else {
				onError(e)
			}
		} finally {
			onFinally.invoke()
		}
	}
}


// Copies id, nick name and face url into a new user info through its setters, looked up by reflection
fun V2TIMGroupMemberInfo.asUserInfo() = V2TIMUserInfo().also {
	// Parameter types come from each argument's runtime class; a null result from method skips the
	// call and leaves that field unset.
	val userIdArgs = arrayOf<Any>(userID)
	it.method("setUserID", true, *userIdArgs.map { arg -> arg.javaClass }.toTypedArray())
		?.invoke(it, *userIdArgs)
	val nickNameArgs = arrayOf<Any>(nickName)
	it.method("setNickName", true, *nickNameArgs.map { arg -> arg.javaClass }.toTypedArray())
		?.invoke(it, *nickNameArgs)
	val faceUrlArgs = arrayOf<Any>(faceUrl)
	it.method("setBaseFaceUrl", true, *faceUrlArgs.map { arg -> arg.javaClass }.toTypedArray())
		?.invoke(it, *faceUrlArgs)
}
