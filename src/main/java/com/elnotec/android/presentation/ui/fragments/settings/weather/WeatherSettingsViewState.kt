/*
 * Relays each WeatherSettingsView call to the attached views and records it as a command that can
 * be replayed later. Each method builds a command object and passes it to
 * mViewCommands.beforeApply. It then forwards the call to every view in mViews and calls
 * afterApply. The inner command classes hold the call's arguments and repeat the same call through
 * apply on a view supplied later. All three commands use AddToEndStrategy.
 */
package com.elnotec.android.presentation.ui.fragments.settings.weather

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `WeatherSettingsView$$State` : MvpViewState<WeatherSettingsView>(), WeatherSettingsView {
    override fun initAdapter(objects: List<*>, isSubscriptionActive: Boolean) {
        val command = InitAdapterCommand(objects, isSubscriptionActive)
        // beforeApply runs before the views are checked, so the command is recorded even when no
        // view is attached, and a view that attaches later can receive it.
        this.mViewCommands.beforeApply(command)

        // With no attached view, neither the forwarding loop nor afterApply runs, and the recorded
        // command is all that remains of the call.
        if(this.mViews != null && !this.mViews.isEmpty()){
            for(view in this.mViews){
                view.initAdapter(objects, isSubscriptionActive)
            }
            this.mViewCommands.afterApply(command)

            return
        }
    }

    override fun notifyDataSetChanged() {
        val command = NotifyDataSetChangedCommand()
        this.mViewCommands.beforeApply(command)

        if(this.mViews != null && !this.mViews.isEmpty()){
            for(view in this.mViews){
                view.notifyDataSetChanged()
            }
            this.mViewCommands.afterApply(command)

            return
        }
    }

    override fun showPremiumScreen() {
        val command = ShowPremiumScreenCommand()
        this.mViewCommands.beforeApply(command)

        if(this.mViews != null && !this.mViews.isEmpty()){
            for(view in this.mViews){
                view.showPremiumScreen()
            }
            this.mViewCommands.afterApply(command)

            return
        }
    }

    inner class ShowPremiumScreenCommand : ViewCommand<WeatherSettingsView>("showPremiumScreen",
            AddToEndStrategy::class.java) {
        override fun apply(viewNew: WeatherSettingsView) {
            viewNew.showPremiumScreen()
        }
    }

    inner class InitAdapterCommand(@JvmField val objects: List<*>, @JvmField val isSubscriptionActive: Boolean) :
            ViewCommand<WeatherSettingsView>("initAdapter", AddToEndStrategy::class.java) {
        override fun apply(viewNew: WeatherSettingsView) {
            viewNew.initAdapter(objects, isSubscriptionActive)
        }
    }

    inner class NotifyDataSetChangedCommand : ViewCommand<WeatherSettingsView>("notifyDataSetChanged",
            AddToEndStrategy::class.java) {
        override fun apply(viewNew: WeatherSettingsView) {
            viewNew.notifyDataSetChanged()
        }
    }
}
