/*
 * Provides helpers that find the foreground activity, and inline extension functions with a
 * reified T that build an explicit Intent to activity type T from a Fragment, a Context or a
 * BaseActivity. Each launcher may add flags or extras, then passes the Intent to the platform
 * start call or, for BaseActivity, to its callback-based startActivityForResult.
 */
package com.obtarel.framework

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.obtarel.framework.ext.put

//父类back
fun getTopBaseActivity(): BaseActivity<*,*>? =
    ActivityUtils.getTopActivity()?.let {
        // The safe cast returns null when the top activity is not a BaseActivity, the same result
        // as when there is no top activity, so callers must handle null in both cases.
        it as? BaseActivity<*,*>
    }
//获取最顶部activity
fun getTopActivity(): AppCompatActivity? =
    ActivityUtils.getTopActivity()?.let {
        // Same lookup as above, but any AppCompatActivity qualifies, including a BaseActivity.
        it as? AppCompatActivity
    }
/**
 * 用于Fragment，启动Activity
 */
inline fun <reified T : Activity> Fragment.startActivity(withFlags: Int = 0) {
    var intent: Intent = Intent(this@startActivity.activity, T::class.java)
    // Zero is the default and adds no flags; any nonzero value is OR-ed into the Intent's existing
    // flags by addFlags.
    if (withFlags != 0) {
        intent.addFlags(withFlags)
    }
    startActivity(intent)
}
inline fun <reified T : Activity> Fragment.startActivity(bundle: Bundle) {
    var intent: Intent = Intent(this@startActivity.activity, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}
inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int) {
    var intent: Intent = Intent(this@startActivityForResult.activity, T::class.java)
    startActivityForResult(intent, requestCode)
}

inline fun <reified T : Activity> Fragment.startActivityForResult(bundle: Bundle, requestCode: Int) {
    var intent: Intent = Intent(this@startActivityForResult.activity, T::class.java)
    intent.putExtras(bundle)
    startActivityForResult(intent, requestCode)
}
inline fun <reified T : Activity> Fragment.startActivity(vararg data: Pair<String, Any>) {
    val bundle = Bundle().apply {
        data.forEach {
            // Each pair is written into the bundle through the framework's put extension, so the
            // value types it handles are the ones that get through.
            put(it)
        }
    }
    var intent: Intent = Intent(this@startActivity.activity, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/**
 * 用于Activity
 */
inline fun <reified T : Activity> Context.startActivity() {
    startActivity(Intent(this, T::class.java))

}
inline fun <reified T : Activity> Context.startActivity(bundle: Bundle) {
    var intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}


inline fun <reified T : Activity> Context.startActivity(vararg data: Pair<String, Any>) {
    val bundle = Bundle().apply {
        data.forEach {
            put(it)
        }
    }
    var intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

inline fun <reified T : Activity> Context.startActivity(withFlags: Int = 0) {
    val intent = Intent(this@startActivity, T::class.java)
    if (withFlags != 0) intent.addFlags(withFlags)
    startActivity(intent)
}

/**
 * PromiseResultCallBack
 */
inline fun <reified T : Any> BaseActivity<*,*>.startActivityForResult(
    onActivityResult: ActivityResultCallback<ActivityResult>){
    // Starting the activity and delivering the result to the callback are both handed to
    // BaseActivity's own startActivityForResult overload, which takes an Intent and a callback.
    this.startActivityForResult(Intent(this@startActivityForResult, T::class.java), onActivityResult)
}

inline fun <reified T : Any> BaseActivity<*,*>.startActivityForResultOk(
    extra: Bundle? = null,
    onActivityResult: Consumer<Intent>
) {
    val intent = Intent(this@startActivityForResultOk, T::class.java)
    // A null extra leaves the Intent without extras; on RESULT_OK the consumer receives
    // result.data unchanged, and that is null when the launched activity returned no data.
    extra?.let{ intent.putExtras(it) }
    // 仅在RESULT_OK时回调返回的Intent
    this.startActivityForResult(intent, ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode == Activity.RESULT_OK) onActivityResult.accept(result.data)
    })

}

inline fun <reified T : Any> BaseActivity<*,*>.startActivityForResult(
    extra: Bundle,
    onActivityResult: ActivityResultCallback<ActivityResult>
){
    val intent = Intent(this@startActivityForResult, T::class.java)
    intent.putExtras(extra)
    startActivityForResult(intent, onActivityResult)
}
