package com.obtarel.framework

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.framework.data.adapter.SimpleDataAdapter
import com.obtarel.framework.data.adapter.SingleChoiceDataAdapter
import com.obtarel.framework.data.source.DataSource
import com.obtarel.framework.ext.clickOrRepeat
import com.obtarel.framework.ext.hourFormat
import com.obtarel.framework.ext.injectArgs
import com.obtarel.framework.ext.intent.Extra
import com.obtarel.framework.ext.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {

    open class BaseExtraActivity : Activity() {
        @Extra
        var title: String? = null
    }

    class ExtraActivity : BaseExtraActivity() {
        @Extra
        lateinit var point: Point

        @Extra("count")
        var number = 0

        @Extra
        var missing = "kept"
    }

    class ExtraFragment : Fragment() {
        @Extra
        @JvmField
        var isLiveOwner = false
    }

    @Test
    fun extraFieldsAreFilledFromIntentExtrasAndFragmentArguments() {
        val intent = Intent().putExtra("title", "t").putExtra("point", Point(1, 2)).putExtra("count", 7)
        val activity = Robolectric.buildActivity(ExtraActivity::class.java, intent).get()
        activity.injectArgs()
        assertEquals("t", activity.title) // declared in the superclass
        assertEquals(Point(1, 2), activity.point)
        assertEquals(7, activity.number) // key given by the annotation
        assertEquals("kept", activity.missing) // absent key: field untouched

        val fragment = ExtraFragment().apply { arguments = bundleOf("isLiveOwner" to true) }
        fragment.injectArgs(fragment)
        assertTrue(fragment.isLiveOwner)
    }

    @Test
    fun clickOrRepeatDropsClicksWithinTheWindow() {
        val view = View(RuntimeEnvironment.getApplication())
        val other = View(RuntimeEnvironment.getApplication())
        assertSame(view, view.clickOrRepeat())
        assertNull(view.clickOrRepeat())
        assertSame(other, clickOrRepeat(other)) // the window is per view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertNull(view.clickOrRepeat())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertSame(view, view.clickOrRepeat())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertSame(view, view.clickOrRepeat(300))
    }

    @Test
    fun hourFormatWritesSecondsAsHoursMinutesSeconds() {
        assertEquals("00:00:00", 0L.hourFormat())
        assertEquals("00:01:01", 61L.hourFormat())
        assertEquals("01:02:05", 3725L.hourFormat())
        assertEquals("100:00:00", 360000L.hourFormat())
    }

    @Test
    fun bundlePutStoresEachValueUnderItsType() {
        val date = Date(5)
        val bundle = Bundle().apply {
            put("s" to "text")
            put("i" to 3)
            put("l" to 4L)
            put("d" to 1.5)
            put("b" to true)
            put("p" to Point(3, 4))
            put("z" to date)
        }
        assertEquals("text", bundle.getString("s"))
        assertEquals(3, bundle.getInt("i"))
        assertEquals(4L, bundle.getLong("l"))
        assertEquals(1.5, bundle.getDouble("d"), 0.0)
        assertTrue(bundle.getBoolean("b"))
        assertEquals(Point(3, 4), bundle.getParcelable<Point>("p"))
        assertEquals(date, bundle.getSerializable("z"))
    }

    @Test
    fun dataSourceResetNotifiesItsAdapter() {
        val context = RuntimeEnvironment.getApplication()
        val simple = SimpleDataAdapter<String, ViewDataBinding>(context, mutableListOf("a")) { error("no rows made") }
        val single = SingleChoiceDataAdapter<String, ViewDataBinding>(
            context, DataSource.empty(), onChecked = { _, _ -> }, createHolder = { error("no rows made") })
        for (adapter in listOf<RecyclerView.Adapter<*>>(simple, single)) {
            var changed = false
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    changed = true
                }
            })
            val data = if (adapter === simple) simple.data else single.data
            assertFalse(changed)
            data.reset(listOf("x", "y"))
            assertTrue(changed)
            assertEquals(listOf("x", "y"), data.toList())
            assertEquals(2, adapter.itemCount)
        }
    }
}
