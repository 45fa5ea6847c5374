package me.lei.jetpackmvvm.demo.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 描述  微信支付下单结果，用于拉起微信支付
 */
data class WXResultBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    @SerializedName("package")
    val packageX: String,
    val noncestr: String,
    val timestamp: Long,
    val sign: String
)
