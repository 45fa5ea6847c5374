package com.libraries.utils

import kotlinx.coroutines.CancellationException

/**
 * block's result, or null when it throws.
 */
inline fun <T> tryOrNull(block: () -> T): T? = try {
    block()
} catch (e: Throwable) {
    null
}

/**
 * block's result, or null when it throws.
 */
inline fun <T> tryOr(block: () -> T): T? = try {
    block()
} catch (e: Throwable) {
    null
}

/**
 * block's result, or null when it throws; a cancellation is thrown on.
 */
suspend fun <T> suspendTryOrNull(block: suspend () -> T): T? = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    null
}
