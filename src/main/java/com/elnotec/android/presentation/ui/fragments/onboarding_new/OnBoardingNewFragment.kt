/*
 * Hosts a three-step onboarding sequence inside one root view group, while OnBoardingNewPresenter
 * decides which step comes next. changeOnBoardingLayout receives a step number, inflates that
 * step's layout, passes it to the presenter for setup and cloud animation, and swaps it in as the
 * root's only child. The initUI methods wire each step's next button to this fragment. onClick
 * then asks the presenter for step 2 or step 3, or, after the third button, reports completion
 * together with the subscription flag read from the arguments.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_new

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.devspark.robototextview.widget.RobotoButton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OnBoardingNewFragment : BaseFragment(), OnBoardingNewView, View.OnClickListener {

    /**
     * The inflater and container from onCreateView are kept so changeOnBoardingLayout can later
     * inflate step layouts against the same parent.
     */
    private var mInflater: LayoutInflater? = null
    private var mView: ViewGroup? = null
    private var mContainer: ViewGroup? = null

    /**
     * Read in onViewCreated and used only when the third step's button is clicked.
     */
    private var subscriptionIsActive = false

    @InjectPresenter
    @Inject
    lateinit var newPresenter: OnBoardingNewPresenter

    @ProvidePresenter
    fun providePresenter(): OnBoardingNewPresenter = newPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mInflater = inflater
        mContainer = container
        mView = mInflater?.inflate(R.layout.fragment_onboarding_new, container, false) as ViewGroup?
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments must be non-null or the !! throws. A missing subscription_status key reads as
        // false.
        newPresenter.onViewCreated()
        subscriptionIsActive = arguments!!.getBoolean("subscription_status")
    }

    /**
     * Injection runs before super.onAttach so newPresenter is already set when the base fragment's
     * lifecycle continues.
     */
    override fun onAttach(context: Context?) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * view!! throws if called before onCreateView has returned or after the view is destroyed.
     */
    override fun initUIOfFirstOnBoarding() {
        view!!.findViewById<RobotoButton>(R.id.btn_next1).setOnClickListener(this)
    }

    override fun initUIOfSecondOnBoarding() {
        view!!.findViewById<RobotoButton>(R.id.btn_next2).setOnClickListener(this)
    }

    override fun initUIOfThirdOnBoarding() {
        view!!.findViewById<RobotoButton>(R.id.btn_next3).setOnClickListener(this)
    }

    /**
     * A null view matches no branch, so nothing happens. For example, btn_next1 asks for step 2.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            com.millcroft.app.weather.radar.forecast.free.R.id.btn_next1 -> {
                newPresenter.showNextOnBoardingScreen(2)
            }
            com.millcroft.app.weather.radar.forecast.free.R.id.btn_next2 -> {
                newPresenter.showNextOnBoardingScreen(3)
            }
            com.millcroft.app.weather.radar.forecast.free.R.id.btn_next3 -> {
                newPresenter.onBoardingScreensShown(subscriptionIsActive)
            }
        }
    }

    override fun changeOnBoardingLayout(position: Int) {
        val view: ViewGroup? = when (position) {
            1 -> {
                // Each step is inflated without attaching, with mContainer supplying layout
                // params. For example, position 2 inflates view_onboarding_new_2 and hands it to
                // seconOnboardingScreen before it is shown.
                val group = mInflater?.inflate(R.layout.view_onboarding_new_1, mContainer, false) as ViewGroup
                newPresenter.firstOnBoardingScreen(group)
                group
            }
            2 -> {
                val group = mInflater?.inflate(R.layout.view_onboarding_new_2, mContainer, false) as ViewGroup
                newPresenter.seconOnboardingScreen(group)
                group
            }
            3 -> {
                val group = mInflater?.inflate(R.layout.view_onboarding_new_3, mContainer, false) as ViewGroup
                newPresenter.thirdOnboardingScreen(group)
                group
            }
            else -> null
        }

        newPresenter.startAnimateClouds(view)

        // The previous step is removed first so the root holds only the current step.
        mView?.removeAllViews()
        mView?.addView(view)
    }

    @SuppressLint("ResourceType")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatusBarGradient(drawableId: Int) {
        setStatusBarGradientBackground(drawableId)
    }
}
