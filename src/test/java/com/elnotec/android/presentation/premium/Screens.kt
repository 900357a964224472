package com.elnotec.android.presentation.premium

import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.elnotec.android.idleMainUntil
import com.elnotec.android.presentation.ui.activity.HostActivity
import org.robolectric.Robolectric

/**
 * Launches the app with a remote config value: the remote-config stand-in has none, so the value
 * is given to the host presenter as its fetch listener would, after the default has arrived and
 * before the first screen is chosen.
 */
fun launchWithRemoteValue(value: String): HostActivity {
    val controller = Robolectric.buildActivity(HostActivity::class.java).create()
    val presenter = controller.get().mPresenter
    idleMainUntil { presenter.configData != null }
    presenter.setRemoteConfigData(value)
    return controller.start().postCreate(null).resume().visible().get()
}

fun Fragment.click(id: Int) = view!!.findViewById<View>(id).performClick()

fun Fragment.text(id: Int): String = view!!.findViewById<TextView>(id).text.toString()
