/*
 * Launches the app while the backend demands version 2.0 or newer. It expects a dialog that cannot
 * be cancelled, whose positive button starts a view intent with the market scheme.
 */
package com.elnotec.android.presentation

import android.app.AlertDialog
import android.content.Intent
import com.elnotec.android.AppTest
import com.elnotec.android.Servers
import com.elnotec.android.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Job 2: a backend that asks for a newer version than the app's 1.0. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest : AppTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun requireANewerVersion() = Servers.start("2.0")
    }

    @Test
    fun anOldVersionMustUpdateThroughTheStore() {
        val activity = launch()
        idleMainUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog must not be cancelable, so the user cannot dismiss it and keep using the old
        // version.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The store intent is started only when the click is handled on the main looper, so the
        // test waits for it.
        idleMainUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only the scheme is checked, not the rest of the store link.
        assertEquals("market", store.data!!.scheme)
    }
}
