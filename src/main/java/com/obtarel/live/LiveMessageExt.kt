/*
 * Maps custom live-room message text to a type. Three fixed strings mark enter, leave and like;
 * any other text is parsed as JSON and typed by its keys.
 */
package com.obtarel.live

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * 进入直播间，构造自定义消息内容
 * 不需要数据包装
 */
const val IMEnter = "进入直播间"

/**
 * 离开直播间
 * 不需要数据包装
 */
const val IMLeave = "离开直播间"

/**
 * 给直播间点赞
 * 不需要数据包装
 */
const val IMLike = "给直播间点赞"


fun String.getIMLiveMsgType(): CustomLiveMsgType? {
  return when {
    IMEnter == this -> CustomLiveMsgType.Enter
    IMLeave == this -> CustomLiveMsgType.Leave
    IMLike == this -> CustomLiveMsgType.Like
    else -> {
      GsonUtils.getGson().fromJson<JsonObject>(
        this,
        object : TypeToken<JsonObject>() {}.type
      ).run {
        // Key order decides the type: a payload with both gift_name and duration is a Gift, and
        // one with neither key gives null.
        when {
          has("gift_name") -> CustomLiveMsgType.Gift
          has("duration") -> CustomLiveMsgType.Finish
          else -> null
        }
      }
    }
  }
}
