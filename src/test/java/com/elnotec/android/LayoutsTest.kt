/*
 * Inflates each layout file from the app's own res/layout folder with the AppTheme, and fails with
 * the layout's name when inflation throws.
 */
package com.elnotec.android

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyAppLayoutInflatesWithTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // The folder path is relative to the working directory, so the test must run from the
        // module folder; a missing folder fails at the !! assertion.
        val own = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.toSet()
        val layouts = R.layout::class.java.fields.filter { it.name in own }
        // Each own layout file must have a matching R.layout field, while layouts that come only
        // from libraries are filtered out.
        check(layouts.size == own.size)
        for (layout in layouts) {
            try {
                LayoutInflater.from(context).inflate(layout.getInt(null), FrameLayout(context), false)
            } catch (e: Exception) {
                throw AssertionError("layout ${layout.name} does not inflate", e)
            }
        }
    }
}
