/*
 * Presenter base that forwards screen changes to an optional Cicerone router and normalizes
 * nullable strings.
 */
package com.elnotec.android.presentation.ui.base

import android.os.Bundle

import com.arellomobile.mvp.MvpPresenter

import ru.terrakok.cicerone.Router

/**
 * With a null router, every navigation call does nothing.
 */
abstract class BasePresenter<View : BaseView>(private val router: Router?) : MvpPresenter<View>() {

    fun replaceScreen(screenKey: String, data: Bundle? = null) {
        // Each navigation method uses the overload without data when no Bundle is given, so the
        // same screen key works with or without arguments.
        if (data == null) {
            router?.replaceScreen(screenKey)
        } else {
            router?.replaceScreen(screenKey, data)
        }
    }

    fun navigateToScreen(screenKey: String, data: Bundle? = null) {
        if (data == null) {
            router?.navigateTo(screenKey)
        } else {
            router?.navigateTo(screenKey, data)
        }
    }

    fun newRootScreen(screenKey: String, data: Bundle? = null) {
        if (data == null) {
            router?.newRootScreen(screenKey)
        } else {
            router?.newRootScreen(screenKey, data)
        }
    }

    fun newScreenChain(screenKey: String, data: Bundle? = null) {
        if (data == null) {
            router?.newScreenChain(screenKey)
        } else {
            router?.newScreenChain(screenKey, data)
        }
    }

    fun valueOrEmpty(value: String?): String {
        // Both null and the literal text "null" become empty; for example, "null" gives "" and
        // "abc" gives "abc".
        return when(value) {
            null -> ""
            "null" -> ""
            else -> value
        }
    }
}
