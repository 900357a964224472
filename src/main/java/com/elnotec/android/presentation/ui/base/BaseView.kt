package com.elnotec.android.presentation.ui.base

import com.arellomobile.mvp.MvpView

/**
 * The common view type of every screen; it adds nothing to MvpView.
 */
interface BaseView : MvpView
