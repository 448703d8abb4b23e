/*
 * Checks the generated data-binding mapper against real inflation. Each layout key in
 * InnerLayoutIdLookup.sKeys must inflate under Robolectric to a binding class whose simple name
 * follows from the key.
 */
package com.jallenia.clear

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    /** Every layout the mapper lists inflates, through DataBindingUtil as the screens inflate them, to its own binding. */
    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        assertEquals(125, layouts.size)
        layouts.forEach { (tag, id) ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            // Name derivation: "layout/activity_main_0" loses its prefix and its "_0" suffix to
            // give "activity_main". Each underscore part is then capitalised and joined, and
            // "BindingImpl" is appended, giving "ActivityMainBindingImpl". The tag doubles as the
            // failure message.
            assertEquals(tag, name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl",
                binding.javaClass.simpleName)
        }
    }
}
