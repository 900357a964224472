/*
 * Activity base that tracks one dialog, replacing it on each showDialog call and dismissing it on
 * destroy.
 */
package com.elnotec.android.presentation.ui.base

import android.app.AlertDialog

import com.arellomobile.mvp.MvpAppCompatActivity

open class BaseActivity : MvpAppCompatActivity() {

    private var dialog: AlertDialog? = null

    override fun onDestroy() {
        dialog?.dismiss()

        super.onDestroy()
    }

    fun showDialog(dialogToShow: AlertDialog?) {
        // A null argument leaves the current dialog showing.
        if (dialogToShow != null) {
            dialog?.dismiss()

            dialog = dialogToShow
            dialog?.show()
        }
    }
}
