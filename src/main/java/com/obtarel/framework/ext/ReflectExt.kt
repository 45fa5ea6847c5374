package com.obtarel.framework.ext

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The method name(types) of this object's class: with declared, of any visibility in the class or
 * a superclass (made accessible); else a public one. Null when there is none.
 */
fun Any.method(name: String, declared: Boolean, vararg types: Class<*>): Method? {
    if (!declared) return try {
        javaClass.getMethod(name, *types)
    } catch (e: NoSuchMethodException) {
        null
    }
    var c: Class<*>? = javaClass
    while (c != null) {
        try {
            return c.getDeclaredMethod(name, *types).also { it.isAccessible = true }
        } catch (e: NoSuchMethodException) {
            c = c.superclass
        }
    }
    return null
}

/**
 * The field name of this object's class, as method finds methods.
 */
fun Any.field(name: String, declared: Boolean): Field? {
    if (!declared) return try {
        javaClass.getField(name)
    } catch (e: NoSuchFieldException) {
        null
    }
    var c: Class<*>? = javaClass
    while (c != null) {
        try {
            return c.getDeclaredField(name).also { it.isAccessible = true }
        } catch (e: NoSuchFieldException) {
            c = c.superclass
        }
    }
    return null
}

/**
 * The value of the field name; throws NoSuchFieldException when there is none.
 */
fun Any.getFieldValue(name: String, declared: Boolean): Any? =
    (field(name, declared) ?: throw NoSuchFieldException(name)).get(this)
