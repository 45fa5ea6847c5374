package me.lei.jetpackmvvm.demo.app.util

import android.Manifest
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.PermissionUtils as Permissions

/**
 * Runs a block once the permissions it needs are granted, asking for them when they are not yet.
 * Callers may be off the main thread (the JS bridge): the check and the block run on the main thread.
 */
object PermissionUtils {
    private val STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val LIVE = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) + STORAGE

    /** Camera, microphone and storage: what going live needs. */
    fun isGrantedWithLive(block: () -> Unit) = grantedThen(LIVE, block)

    fun isGrantedWithStorage(block: () -> Unit) = grantedThen(STORAGE, block)

    private fun grantedThen(permissions: Array<String>, block: () -> Unit) = ThreadUtils.runOnUiThread {
        if (Permissions.isGranted(*permissions)) {
            block()
        } else {
            Permissions.permission(*permissions).callback(object : Permissions.SimpleCallback {
                override fun onGranted() = block()

                override fun onDenied() {}
            }).request()
        }
    }
}
