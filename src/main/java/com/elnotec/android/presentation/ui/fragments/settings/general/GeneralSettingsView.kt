/*
 * Declares the commands a presenter sends to the general settings screen; the two annotated calls,
 * a choice dialog and a permission request, are one-off events rather than lasting screen state.
 */
package com.elnotec.android.presentation.ui.fragments.settings.general

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.elnotec.android.presentation.ui.base.BaseView

interface GeneralSettingsView : BaseView {

    fun notifyDataSetChanged()
    fun initAdapter(objects: List<Any>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectDialog(type: GeneralSettingsRvAdapter.Type, title: String, choices: Array<String>, checkedIdx: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestPermissions(permissions: Array<String>, requestCode: Int)
}
