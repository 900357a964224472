/*
 * Fragment base for screens hosted in HostActivity. It makes the status bar visible once each view
 * is created and tracks one dialog, which is dismissed along with the view. It also wraps the
 * host's support fragment manager to add, pop and clear fragments. Every helper casts activity to
 * HostActivity, so these helpers need the fragment attached to that host.
 */
package com.elnotec.android.presentation.ui.base

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager

import com.arellomobile.mvp.MvpAppCompatFragment
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.activity.HostActivity
import com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsFragment
import com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment

open class BaseFragment : MvpAppCompatFragment() {

    private var dialog: AlertDialog? = null

    /**
     * Fails when the fragment is detached or when its activity is not a HostActivity.
     */
    val hostActivity: HostActivity get() = activity as HostActivity
    val handler: Handler = Handler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showStatusBar()
    }

    override fun onDestroyView() {
        dialog?.dismiss()

        super.onDestroyView()
    }

    /**
     * The support library's Fragment lacks requireView: the view, or an IllegalStateException
     * outside onCreateView..onDestroyView.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    open fun onBackPressed(): Boolean {
        return false
    }

    private fun showStatusBar() {
        val decorView = hostActivity.window.decorView

        // Clears fullscreen and the other system UI flags, which undoes hideStatusBar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    fun hideStatusBar() {
        val decorView = hostActivity.window.decorView

        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("ResourceType")
    fun setStatusBarGradientBackground(drawableId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity!!.window
            val background = activity!!.resources.getDrawable(drawableId)

            // This flag lets the window paint behind the status bar, which is made transparent so
            // the drawable shows through.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = activity!!.resources.getColor(android.R.color.transparent)
            window.setBackgroundDrawable(background)
        }
    }

    fun goBack() {
        // Pops at once, while close only schedules the pop.
        hostActivity.supportFragmentManager.popBackStackImmediate()
    }

    fun close() {
        hostActivity.supportFragmentManager.popBackStack()
    }

    fun addFragmentToBackStackAndShow(fragment: BaseFragment, addToBackStack: Boolean, animated: Boolean) {
        val transaction = hostActivity.supportFragmentManager.beginTransaction()

        if (addToBackStack) {
            // The entry is named by the fragment's tag, which is null for a fragment not yet
            // added.
            transaction.addToBackStack(fragment.tag)
        }

        if (animated) {
            // Detail screens fade and all others slide in from the right; the animations must be
            // set before add to apply to it.
            if (fragment is SingleDetailsFragment || fragment is MapDetailsFragment) {
                transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
            } else {
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        // The add leaves the fragments below in place, and commit runs asynchronously.
        transaction.add(R.id.container, fragment)
        transaction.commit()
    }

    fun showDialog(dialogToShow: AlertDialog?) {
        if (dialogToShow != null) {
            dialog?.dismiss()

            dialog = dialogToShow
            dialog?.show()
        }
    }

    fun popAllFragmentsFromBackStack() {
        with (hostActivity.supportFragmentManager) {
            // The count is read once before the loop, and each popBackStack call queues the
            // removal of the top entry, so one pop is queued per entry.
            for (i in 0 until backStackEntryCount) {
                popBackStack()
            }
        }
    }
}
