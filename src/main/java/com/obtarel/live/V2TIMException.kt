package com.obtarel.live

/**
 * An IM SDK error (code and description) thrown by the suspend helpers of IMExt.
 */
class V2TIMException(code: Int, desc: String?) : IMException(code, desc ?: "")
