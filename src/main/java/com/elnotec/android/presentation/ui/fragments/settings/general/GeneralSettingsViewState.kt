/*
 * Stands between a presenter and its attached general settings views: each interface call is
 * wrapped in a command object, recorded in mViewCommands, then forwarded to every attached view.
 * The command classes carry the call's arguments and a strategy class, and their apply method
 * replays the same call on one view. Recording comes first, and the early return skips only the
 * forwarding and afterApply, so a call made while no view is attached is still held.
 */
package com.elnotec.android.presentation.ui.fragments.settings.general

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `GeneralSettingsView$$State` : MvpViewState<GeneralSettingsView>(), GeneralSettingsView {

    override fun notifyDataSetChanged() {
        val command = NotifyDataSetChangedCommand()
        // beforeApply must run before the view check; moving it below the early return would drop
        // calls made while no view is attached.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.notifyDataSetChanged()
        }

        // afterApply runs only after all attached views have received the call, letting the
        // command's strategy settle what stays recorded.
        mViewCommands.afterApply(command)
    }

    override fun initAdapter(objects: List<Any>) {
        // The command holds the list by reference, so a replay hands a view the same list object,
        // including any later changes made to it.
        val command = InitAdapterCommand(objects)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initAdapter(objects)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSelectDialog(
        type: GeneralSettingsRvAdapter.Type,
        title: String,
        choices: Array<String>,
        checkedIdx: Int
    ) {
        val command = ShowSelectDialogCommand(type, title, choices, checkedIdx)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectDialog(type, title, choices, checkedIdx)
        }

        mViewCommands.afterApply(command)
    }

    override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        val command = RequestPermissionsCommand(permissions, requestCode)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.requestPermissions(permissions, requestCode)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The dialog and the permission request reach a view once. The other commands use
     * AddToEndStrategy: each call is appended and none replaces an earlier one, so repeated calls
     * are all replayed in order.
     */
    inner class ShowSelectDialogCommand(val type: GeneralSettingsRvAdapter.Type,
                                        val title: String,
                                        val choices: Array<String>,
                                        val checkedIdx: Int) :
            ViewCommand<GeneralSettingsView>("showSelectDialog", OneExecutionStateStrategy::class.java) {

        /**
         * Replays with the arguments captured at call time, including the same choices array
         * instance.
         */
        override fun apply(view: GeneralSettingsView) {
            view.showSelectDialog(type, title, choices, checkedIdx)
        }
    }

    inner class RequestPermissionsCommand(val permissions: Array<String>,
                                          val requestCode: Int) :
            ViewCommand<GeneralSettingsView>("requestPermissions", OneExecutionStateStrategy::class.java) {

        override fun apply(view: GeneralSettingsView) {
            view.requestPermissions(permissions, requestCode)
        }
    }

    inner class InitAdapterCommand(val objects: List<Any>) :
            ViewCommand<GeneralSettingsView>("initAdapter", AddToEndStrategy::class.java) {

        override fun apply(view: GeneralSettingsView) {
            view.initAdapter(objects)
        }
    }

    inner class NotifyDataSetChangedCommand :
            ViewCommand<GeneralSettingsView>("notifyDataSetChanged", AddToEndStrategy::class.java) {

        /**
         * This command carries no arguments, so every replay is identical.
         */
        override fun apply(view: GeneralSettingsView) = view.notifyDataSetChanged()
    }
}
