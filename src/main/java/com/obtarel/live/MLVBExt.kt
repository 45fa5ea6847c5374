/*
 * Turns the callback-based MLVBLiveRoom calls into suspend functions and converts room member
 * records into V2TIMUserInfo. Each wrapper starts the SDK call inside suspendCoroutine and resumes
 * the caller when the success callback fires. An onError is rethrown as a LiveException that
 * carries the SDK code, and a null message becomes an empty string. The user conversions fill a
 * new V2TIMUserInfo through setters found by reflection.
 */
package com.obtarel.live

import com.obtarel.framework.ext.field
import com.obtarel.framework.ext.method
import com.obtarel.framework.ext.resumeOrException
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.liteav.demo.liveroom.IMLVBLiveRoomListener
import com.tencent.liteav.demo.liveroom.MLVBLiveRoom
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AnchorInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.AudienceInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.LoginInfo
import com.tencent.liteav.demo.liveroom.roomutil.commondef.RoomInfo
import com.tencent.rtmp.ui.TXCloudVideoView

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Copies the anchor's ID, name and avatar into a new V2TIMUserInfo. A setter that the lookup
 * cannot find yields null and is skipped, so that field stays unset.
 */
fun AnchorInfo.asUserInfo(): V2TIMUserInfo {
  return V2TIMUserInfo().apply {
    // 通过反射调用 V2TIMUserInfo 的 setter
    method("setUserID", true, this@asUserInfo.userID.javaClass)?.invoke(this, this@asUserInfo.userID);
    method("setNickName", true, String::class.java)?.invoke(this, this@asUserInfo.userName);
    method("setBaseFaceUrl", true, String::class.java)?.invoke(this, this@asUserInfo.userAvatar)
  }
}

/**
 * Same mapping as the anchor version, for an audience member.
 */
fun AudienceInfo.asUserInfo(): V2TIMUserInfo {
  return V2TIMUserInfo().apply {
    // 通过反射调用 V2TIMUserInfo 的 setter
    method("setUserID", true, this@asUserInfo.userID.javaClass)?.invoke(this, this@asUserInfo.userID);
    method("setNickName", true, String::class.java)?.invoke(this, this@asUserInfo.userName);
    method("setBaseFaceUrl", true, String::class.java)?.invoke(this, this@asUserInfo.userAvatar)
  }
}

/**
 * 尚未登录时才执行登录
 */
suspend fun MLVBLiveRoom.checkOrLogin(loginInfo: LoginInfo) {
  // Reads the room's private login record by reflection, and null is taken to mean not yet logged
  // in. A non-null record skips login, even if loginInfo names another account.
  val selfAccountInfo = field("mSelfAccountInfo", true)
    ?.get(this) as LoginInfo?
  if (null == selfAccountInfo) {
    // Suspends until the login callback fires, and a failure surfaces from this call as a
    // LiveException.
    suspendCoroutine<Unit> { continuation ->
      login(
        loginInfo,
        object : IMLVBLiveRoomListener.LoginCallback {
          override fun onError(errCode: Int, errInfo: String?) {
            continuation.resumeWithException(
              LiveException(errCode, errInfo ?: "")
            )
          }

          override fun onSuccess() {
            continuation.resume(Unit)
          }
        })
    }
  }
}


/**
 * Passes index and count straight to the SDK list call. The list from the callback, which may be
 * null, goes to resumeOrException.
 */
suspend fun MLVBLiveRoom.getRoomList(index: Int, count: Int): ArrayList<RoomInfo> {
  return suspendCoroutine { continuation ->
    getRoomList(
      index, count,
      object : IMLVBLiveRoomListener.GetRoomListCallback {
        override fun onError(errCode: Int, errInfo: String?) {
          continuation.resumeWithException(
            LiveException(errCode, errInfo ?: "")
          )
        }

        override fun onSuccess(roomInfoList: ArrayList<RoomInfo>?) {
          continuation.resumeOrException(roomInfoList)
        }
      })
  }
}

/**
 * roomInfo defaults to an empty string, and the room ID that onSuccess echoes back is ignored.
 */
suspend fun MLVBLiveRoom.createRoom(roomId: String, roomInfo: String = "") {
  suspendCoroutine<Unit> { continuation ->
    createRoom(
      roomId,
      roomInfo,
      object : IMLVBLiveRoomListener.CreateRoomCallback {
        override fun onError(errCode: Int, errInfo: String?) {
          continuation.resumeWithException(
            LiveException(errCode, errInfo ?: "")
          )
        }

        override fun onSuccess(roomId: String) {
          continuation.resume(Unit)
        }
      })
  }
}

/**
 * Passes videoView to the SDK enter call and returns once the SDK reports success.
 */
suspend fun MLVBLiveRoom.enterRoom(
  roomId: String,
  videoView: TXCloudVideoView
) {
  suspendCoroutine<Unit> { continuation ->
    enterRoom(roomId, videoView, object : IMLVBLiveRoomListener.EnterRoomCallback {
      override fun onError(errCode: Int, errInfo: String?) {
        continuation.resumeWithException(
          LiveException(errCode, errInfo ?: "")
        )
      }

      override fun onSuccess() {
        continuation.resume(Unit)
      }
    })
  }
}

/**
 * Suspends until the SDK confirms leaving the room, or throws a LiveException.
 */
suspend fun MLVBLiveRoom.exitRoom() {
  suspendCoroutine<Unit> { continuation ->
    exitRoom(object : IMLVBLiveRoomListener.ExitRoomCallback {
      override fun onError(errCode: Int, errInfo: String?) {
        continuation.resumeWithException(
          LiveException(errCode, errInfo ?: "")
        )
      }

      override fun onSuccess() {
        continuation.resume(Unit)
      }
    })
  }
}
