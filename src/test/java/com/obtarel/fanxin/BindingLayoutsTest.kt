package com.obtarel.fanxin

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Each layout of the binding mappers inflates through DataBindingUtil into its binding: the tags and ids of the
 * processed layout give every view field of the binding, and the first binding pass runs.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingLayoutsTest(private val tag: String, private val layoutId: Int) {

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts(): List<Array<Any>> = listOf(
            "com.obtarel.fanxin", "com.obtarel.wx", "me.lei.jetpackmvvm.demo", "com.obtarel.framework"
        ).flatMap { module ->
            val keys = Class.forName("$module.DataBinderMapperImpl\$InnerLayoutIdLookup").getDeclaredField("sKeys")
            keys.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            (keys.get(null) as Map<String, Int>).map { arrayOf<Any>(it.key, it.value) }
        }
    }

    @Test
    fun inflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Attached to a parent, so that a <merge> layout binds the views it adds.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, FrameLayout(context), true)
        assertNotNull(tag, binding)
        binding.executePendingBindings()

        assertSame(binding, binding.root.getTag(androidx.databinding.library.R.id.dataBinding))
        // The layout/..._0 and binding_N tags only lead mapBindings to the views; none is left.
        assertNull(binding.root.tag)
        var type: Class<*>? = binding.javaClass
        while (type != null && type != ViewDataBinding::class.java) {
            type.declaredFields.filter {
                Modifier.isFinal(it.modifiers) && !Modifier.isStatic(it.modifiers) &&
                    (View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type))
            }.forEach {
                it.isAccessible = true
                assertNotNull("$tag: ${it.name}", it.get(binding))
            }
            type = type.superclass
        }
    }
}
