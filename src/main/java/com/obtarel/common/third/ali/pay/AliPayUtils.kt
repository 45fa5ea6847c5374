/*
 * Runs an Alipay payment off the main thread and reports a PayResult. payAsync calls payTask on a
 * new thread and posts the result to the activity's UI thread. paySuccessOrThrow wraps that
 * callback in a suspend call that returns on success and throws otherwise.
 */
package com.obtarel.common.third.ali.pay

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.alipay.sdk.app.PayTask
import kotlin.concurrent.thread
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 支付宝支付
 */
object AliPayUtils {

    /**
     * 支付结果，resultStatus：9000 成功，6001 用户取消，其他为失败
     */
    class PayResult(raw: Map<String, String>?) {
        val resultStatus: String? = raw?.get("resultStatus")
        val memo: String? = raw?.get("memo")

        val isSuccess get() = resultStatus == "9000"
        val isCancel get() = resultStatus == "6001"
        /**
         * Falls back to the status when memo is null or empty. For example, a null raw map leaves
         * both fields null, so this gives 支付失败（null）.
         */
        val message get() = memo?.takeIf { it.isNotEmpty() } ?: "支付失败（$resultStatus）"
    }

    /**
     * 调起支付宝完成支付（阻塞，在子线程调用），返回支付宝的结果
     */
    @VisibleForTesting
    var payTask: (Activity, String) -> Map<String, String>? = { activity, orderInfo ->
        PayTask(activity).payV2(orderInfo, true)
    }

    fun payAsync(activity: Activity, orderInfo: String, callback: (PayResult) -> Unit) {
        thread(name = "alipay") {
            val result = try {
                PayResult(payTask(activity, orderInfo))
            } catch (t: Throwable) {
                // A throw from payTask becomes a result with status 4000 and the exception text as
                // memo. The callback still runs once, and message shows that text.
                PayResult(mapOf("resultStatus" to "4000", "memo" to t.toString()))
            }
            activity.runOnUiThread { callback(result) }
        }
    }

    suspend fun paySuccessOrThrow(activity: Activity, orderInfo: String) {
        val result = suspendCoroutine<PayResult> { cont ->
            payAsync(activity, orderInfo) { cont.resume(it) }
        }
        // Checked before isSuccess, so a cancel gets its own message instead of the memo.
        if (result.isCancel) {
            throw RuntimeException("取消支付！")
        }
        if (!result.isSuccess) {
            throw RuntimeException(result.message)
        }
    }
}
