/*
 * Runs a three-screen onboarding and routes the user onward when it ends. onViewCreated shows
 * screen 1 and builds the slide-in animation, showNextOnBoardingScreen switches the layout and
 * status bar for screens 2 and 3, and the view passes each inflated screen to the matching
 * animation method. One TranslateAnimation in animation_from_right is shared by every screen, and
 * each caller replaces its listener and may change its duration. The second screen's staged
 * reveals wait on handler, which the third screen and onDestroy clear. onBoardingScreensShown
 * records completion and picks the premium, map or location permission screen.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_new

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.amplitude.api.Amplitude
import com.arellomobile.mvp.InjectViewState
import com.elnotec.android.R
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.presentation.ui.base.BasePresenter
import com.devspark.robototextview.widget.RobotoTextView

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class OnBoardingNewPresenter @Inject constructor(
        private val prefs: Prefs,
        private val router: Router
) : BasePresenter<OnBoardingNewView>(router) {
    /**
     * Slides a view in from 500 px to the right. It is lateinit, so onViewCreated must run before
     * any screen method uses it. Its duration is whatever the last caller set: after
     * animateFromRight it stays 800 ms, so the third screen's phone slides in 800 ms, not 1000.
     */
    lateinit var animation_from_right: TranslateAnimation
    /** Runs the second screen's timeline; moving on to the third screen drops what is left of it. */
    private val handler = Handler()
    /** The clouds of the screen shown; a new screen or the end of the onboarding stops them. */
    private var cloudsAnimator: ValueAnimator? = null
    fun onViewCreated() {
        viewState.changeOnBoardingLayout(1)
        viewState.setStatusBarGradient(R.drawable.grd_onboarding_1)
        viewState.initUIOfFirstOnBoarding()
        initTranformationFromRight()
    }

    /**
     * Only 2 and 3 do anything; any other value, including 1, is ignored because screen 1 is set
     * up by onViewCreated.
     */
    fun showNextOnBoardingScreen(position: Int) {
        when(position) {
            2 -> {
                viewState.changeOnBoardingLayout(2)
                viewState.setStatusBarGradient(R.drawable.grd_onboarding_2)
                viewState.initUIOfSecondOnBoarding()
            }
            3 -> {
                viewState.changeOnBoardingLayout(3)
                viewState.setStatusBarGradient(R.drawable.grd_onboarding_3)
                viewState.initUIOfThirdOnBoarding()
            }
        }
    }

    /**
     * Logs the event and marks onboarding as shown before routing. This happens whichever branch
     * runs.
     */
    fun onBoardingScreensShown(isSubscriptionActive: Boolean) {
        Amplitude.getInstance().logEvent("onboarding_read")
        prefs.setOnBoardingScreenShow(true)
        viewState.setStatusBarGradient(R.color.colorPrimary)

        if (isSubscriptionActive) {
            accessGrantToMainFunctionality()
        }
        else {
            // Without a subscription, the premium screen opens with close_premium set only when
            // prefs reports the cancel limit. Otherwise access is granted and the limit is set.
            if (prefs.isSubscriptionCancelLimit()) {
                val args = Bundle()
                args.putBoolean("close_premium", true)
                replaceScreen("screen_premium_on_boarding_new", args)
            } else {
                accessGrantToMainFunctionality()

                prefs.setSubscriptionCancelLimit()
            }
        }
    }

    private fun accessGrantToMainFunctionality() {
        // When prefs reports the location permission screen as shown, the map becomes the new
        // root; otherwise the permission screen replaces this one.
        if (prefs.isLocationPermissionScreenShown(false)) {
            newRootScreen("screen_map")
        }
        else {
            replaceScreen("screen_location_permission")
        }
    }

    fun firstOnBoardingScreen(newView: View) {
        val phone = newView.findViewById<AppCompatImageView>(R.id.phone)
        val sunny = newView.findViewById<AppCompatImageView>(R.id.sunny)
        val windy = newView.findViewById<AppCompatImageView>(R.id.windy)
        val hurricane = newView.findViewById<AppCompatImageView>(R.id.hurricane)

        phone.startAnimation(animation_from_right)

        // This replaces any earlier listener on the shared animation. The three weather icons fade
        // to full opacity over 400 ms once the phone has slid in.
        animation_from_right.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                sunny.animate().alpha(1f).setDuration(400)
                windy.animate().alpha(1f).setDuration(400)
                hurricane.animate().alpha(1f).setDuration(400)
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })

    }

    /**
     * Timeline in ms from the call: lightning row slides in at 0, hurricane row at 1000, heavy
     * rain row at 2000, the hurricane row widens at 2500, and its icon spins from 3000. Each slide
     * lasts 800 ms, so it ends before the next row reuses the shared animation.
     */
    fun seconOnboardingScreen(newView: View) {
        val lightningLayout = newView.findViewById(R.id.lightning_ll) as LinearLayout
        val hurricaneLayout = newView.findViewById(R.id.hurricane_ll) as LinearLayout
        val heavyRainLayout = newView.findViewById(R.id.heavy_rain_ll) as LinearLayout
        val iconHurricane = newView.findViewById(R.id.ic_2) as ImageView
        animateFromRight(animation_from_right, lightningLayout)

        handler.postDelayed({
            // The row is made visible just before its slide starts, so it appears already moving
            // in from the right.
            hurricaneLayout.visibility = View.VISIBLE
            animateFromRight(animation_from_right, hurricaneLayout)
        }, 1000)

        handler.postDelayed({
            heavyRainLayout.visibility = View.VISIBLE
            animateFromRight(animation_from_right, heavyRainLayout)
        }, 2000)

        handler.postDelayed({
            makeHurricaneBigger(hurricaneLayout)
        }, 2500)

        handler.postDelayed({
            rotateHurricaneIcon(iconHurricane)
        }, 3000)
    }

    fun thirdOnboardingScreen(newView: View) {
        val phone = newView.findViewById<ImageView>(R.id.phone)
        val moscow = newView.findViewById<TextView>(R.id.moscow)
        val beijing = newView.findViewById<RobotoTextView>(R.id.beijing)
        val frankfurt = newView.findViewById<RobotoTextView>(R.id.frankfurt)
        val washington = newView.findViewById<RobotoTextView>(R.id.washington)
        val milan = newView.findViewById<RobotoTextView>(R.id.milan)
        val barcelona = newView.findViewById<RobotoTextView>(R.id.barcelona)

        // Drops any second-screen steps still pending, so they no longer resize or animate rows of
        // the screen that was left.
        handler.removeCallbacksAndMessages(null)
        phone.startAnimation(animation_from_right)

        animation_from_right.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The 500 ms pause runs on a new Handler, not the handler field, so clearing that
                // field does not cancel the city fade-ins.
                Handler().postDelayed({
                    moscow.animate().alpha(1f).setDuration(400)
                    beijing.animate().alpha(1f).setDuration(400)
                    frankfurt.animate().alpha(1f).setDuration(400)
                    washington.animate().alpha(1f).setDuration(400)
                    milan.animate().alpha(1f).setDuration(400)
                    barcelona.animate().alpha(1f).setDuration(400)
                }, 500)
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
    }

    private fun makeHurricaneBigger(view: View) {
        val animation = object : Animation() {
            // Read once and changed in place on every frame. The cast requires the view's parent
            // to be a RelativeLayout.
            val params = view.layoutParams as RelativeLayout.LayoutParams

            // In the second half of the animation the side margins shrink from 128 towards 64
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // For the first 250 ms of the 500 ms run, nothing changes, so the margins keep
                // their layout values.
                if (interpolatedTime >= 0.5) {
                    // Worked numbers: at time 0.5 this gives 128, at 0.8 it gives 80 and at 1.0 it
                    // gives 64.
                    val result = (64 / interpolatedTime + 0.004).toInt()

                    params.leftMargin = result
                    params.rightMargin = result

                    view.layoutParams = params
                }
            }
        }

        animation.duration = 500
        view.startAnimation(animation)
    }

    /**
     * Sets the shared animation's duration to 800 ms, which also affects later users of it. On end
     * the animation is cleared; the slide finishes at zero offset, so the row stays where the
     * layout puts it.
     */
    private fun animateFromRight(animation_from_right: TranslateAnimation, view: View) {
        animation_from_right.duration = 800
        view.startAnimation(animation_from_right)

        animation_from_right.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                view.clearAnimation()
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
    }

    private fun rotateHurricaneIcon(icHurricane: ImageView) {
        // Resizes the icon to 120 by 120 px with 32 px margins on every side. It then spins around
        // its own centre once every 2 s at constant speed, with no end.
        val params = LinearLayout.LayoutParams(120, 120)
        params.setMargins(32, 32, 32, 32)
        icHurricane.layoutParams = params

        val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.repeatCount = Animation.INFINITE
        animation.duration = 2000
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()

        icHurricane.startAnimation(animation)
    }

    private fun initTranformationFromRight() {
        // Moves from an x offset of 500 px to 0 over 1000 ms. fillAfter keeps the end position
        // once the animation is done.
        animation_from_right = TranslateAnimation(500f, 0f, 0f, 0f)
        animation_from_right.duration = 1000
        animation_from_right.fillAfter = true
    }

    // Endlessly scrolls the two cloud backgrounds side by side, one width apart
    fun startAnimateClouds(newView: ViewGroup?) {
        val backgroundOne = newView?.findViewById<ImageView>(R.id.background_one)
        val backgroundTwo = newView?.findViewById<ImageView>(R.id.background_two)

        // Cancels the previous screen's animator, so only one cloud loop runs when a new screen
        // calls this method.
        cloudsAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(1f, 0f)
        cloudsAnimator = animator
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        // One pass lasts 30 s, with the value going from 1 to 0. It then restarts at 1, and the
        // two images have swapped places by then, so the loop looks seamless.
        animator.duration = 30000

        // With width 1000, at 1 the views sit at 1000 and 0, and at 0 at 0 and -1000.
        // Width is 0 before layout, so both stay at 0 until then.
        animator.addUpdateListener {
            val value = it.getAnimatedValue() as Float
            val width = backgroundOne?.width?.toFloat()
            backgroundOne?.translationX = value * width!!
            backgroundTwo?.translationX = value * width - width
        }
        animator.start()
    }

    override fun onDestroy() {
        // Stops the pending second-screen steps and the cloud loop so neither keeps working on
        // views of a finished onboarding.
        handler.removeCallbacksAndMessages(null)
        cloudsAnimator?.cancel()
    }

    companion object {
        const val TAG = "OnBoardingPresenter"
    }

}
