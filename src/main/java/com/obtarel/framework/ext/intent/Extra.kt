package com.obtarel.framework.ext.intent

/**
 * Marks a field filled by injectArgs from the intent extras or fragment arguments. The key is
 * value, or the field name when value is empty.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Extra(val value: String = "")
