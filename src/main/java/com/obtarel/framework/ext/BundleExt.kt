package com.obtarel.framework.ext

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.obtarel.framework.ext.intent.Extra
import java.io.Serializable

/**
 * Puts pair.second under pair.first with the putter of its runtime type.
 */
fun Bundle.put(pair: Pair<String, Any>) {
    val (key, value) = pair
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Boolean -> putBoolean(key, value)
        is Short -> putShort(key, value)
        is Byte -> putByte(key, value)
        is Char -> putChar(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalArgumentException("Bundle can't hold ${value.javaClass.name} ($key)")
    }
}

/**
 * Fills target's @Extra fields, in its class and superclasses, from its intent extras (an
 * activity) or arguments (a fragment). The key is the annotation's value, else the field name;
 * fields whose key is absent keep their value.
 */
fun Any.injectArgs(target: Any = this) {
    val bundle = when (target) {
        is Activity -> target.intent?.extras
        is Fragment -> target.arguments
        else -> null
    } ?: return
    var c: Class<*>? = target.javaClass
    // Platform and androidx classes hold no @Extra fields.
    while (c != null && !c.name.startsWith("android")) {
        for (f in c.declaredFields) {
            val extra = f.getAnnotation(Extra::class.java) ?: continue
            val key = extra.value.ifEmpty { f.name }
            if (!bundle.containsKey(key)) continue
            f.isAccessible = true
            @Suppress("DEPRECATION")
            f.set(target, bundle.get(key))
        }
        c = c.superclass
    }
}
