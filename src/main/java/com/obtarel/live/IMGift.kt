package com.obtarel.live

/**
 * Property names match the JSON keys of a gift message, sample below.
 */
data class IMGift(
    val gift_Id: Long,
    val gift_name: String,
    val gift_count: Int,
    val gift_image: String,
    val user_name: String,
    val user_avatar: String
)


/*{
“gift_Id”:xxx,
“gift_name”:”比心”,
“gift_count”:xxx,
“gift_image”:"xxx",
“user_name”:"xxx",
“user_avatar”:"xxx"
}*/
