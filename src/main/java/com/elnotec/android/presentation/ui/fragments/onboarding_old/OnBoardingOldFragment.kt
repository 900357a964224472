/*
 * Old onboarding screen: a fragment that shows three steps in one root container and forwards
 * button taps to its presenter. The presenter switches the step through changeOnBoardingLayout,
 * sets the status bar background and then calls the matching initUI method. That method wires up
 * the step's button, so it has to run after the layout for that step is added. The subscription
 * flag from the arguments is handed to the presenter when the last button is pressed.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_old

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

class OnBoardingOldFragment : BaseFragment(), OnBoardingOldView, View.OnClickListener {

    @Inject
    @InjectPresenter
    lateinit var presenter: OnBoardingOldPresenter

    @ProvidePresenter
    fun providePresenter(): OnBoardingOldPresenter = presenter

    /**
     * The inflater and container from onCreateView are kept so later step layouts can be inflated
     * with the same parent parameters.
     */
    private var mInflater: LayoutInflater? = null
    private var mContainer: ViewGroup? = null
    /**
     * The root container stays in place for the fragment's lifetime, and only its children are
     * swapped when the step changes.
     */
    private var mView: ViewGroup? = null

    /**
     * This value is set from the arguments in onViewCreated and is used only when the third step
     * finishes.
     */
    private var subscriptionIsActive: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mInflater = inflater
        mContainer = container
        mView = mInflater?.inflate(R.layout.fragment_onboarding_old, container, false) as ViewGroup?
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter call comes first, so the first step is displayed before the arguments are
        // read.
        presenter.onViewCreated()
        // The arguments must hold a Boolean under "subscription_status". A missing entry reads as
        // false; missing arguments fail at the !!.
        subscriptionIsActive = arguments?.getBoolean("subscription_status")!!
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach so presenter is already set when Moxy later asks
        // providePresenter for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        // The buttons move through the steps: btn_next1 leads to step 2, btn_next2 to step 3, and
        // btn_next3 ends onboarding.
        when (v?.id) {
            R.id.btn_next1 -> presenter.showNextOnBoardingScreen(2)

            R.id.btn_next2 -> presenter.showNextOnBoardingScreen(3)

            R.id.btn_next3 -> presenter.onBoardingScreensShown(subscriptionIsActive)
        }
    }

    override fun initUIOfFirstOnBoarding() {
        // This only finds the button if the step-1 layout has already been added to the fragment's
        // view.
        view!!.findViewById<RobotoButton>(R.id.btn_next1).setOnClickListener(this)
    }

    override fun initUIOfSecondOnBoarding() {
        view!!.findViewById<RobotoButton>(R.id.btn_next2).setOnClickListener(this)
    }

    override fun initUIOfThirdOnBoarding() {
        view!!.findViewById<RobotoButton>(R.id.btn_next3).setOnClickListener(this)
    }

    override fun changeOnBoardingLayout(position: Int) {
        // Positions 1 to 3 pick the matching step layout. Any other value produces null.
        val view: ViewGroup? = when (position) {
            1 -> mInflater?.inflate(R.layout.view_onboarding_old_1, mContainer, false) as ViewGroup
            2 -> mInflater?.inflate(R.layout.view_onboarding_old_2, mContainer, false) as ViewGroup
            3 -> mInflater?.inflate(R.layout.view_onboarding_old_3, mContainer, false) as ViewGroup
            else -> null
        }
        // Clearing the root first keeps exactly one step layout on screen.
        mView?.removeAllViews()
        mView?.addView(view)
    }

    @SuppressLint("ResourceType")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setStatusBarGradient(drawableId: Int) {
        setStatusBarGradientBackground(drawableId)
    }
}
