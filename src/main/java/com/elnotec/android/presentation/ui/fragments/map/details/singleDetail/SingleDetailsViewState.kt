/*
 * Implements SingleDetailsView as a Moxy view state that sits between a presenter and its real
 * views. Each call builds a ViewCommand holding its arguments and passes it to
 * mViewCommands.beforeApply, which keeps it in the command queue. It then calls the same method on
 * every view currently attached. Every command uses AddToEndStrategy, so calls are appended in
 * order, and a view that attaches later is brought up to date by replaying them through each
 * command's apply. When no view is attached, the method returns before afterApply, so the command
 * is only queued for that later replay.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.singleDetail

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.elnotec.android.presentation.ui.fragments.map.details.adapter.Adapter7Days24HourlyForecastItemData

class `SingleDetailsView$$State` : MvpViewState<SingleDetailsView>(), SingleDetailsView {

  /**
   * The command keeps the given list reference, not a copy, so a replay passes the same list
   * object.
   */
  override fun initAdapter(objects: List<Any>) {
    val command = InitAdapterCommand(objects)
    mViewCommands.beforeApply(command)

    // mViews can be null or empty before any view attaches. Returning here still leaves the
    // command recorded by beforeApply.
    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.initAdapter(objects)
    }

    // Reached only after at least one attached view has received the call.
    mViewCommands.afterApply(command)
  }

  /**
   * The string is the tag Moxy stores with the command, and AddToEndStrategy makes each call a new
   * queue entry. apply is what replay invokes on a view that attaches later.
   */
  inner class InitAdapterCommand internal constructor(val objects: List<Any>) : ViewCommand<SingleDetailsView>("initAdapter", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.initAdapter(objects)
    }
  }

  /**
   * Same record-then-forward sequence as initAdapter. Every background update stays queued, so a
   * view that attaches later receives each value in call order and ends with the latest one.
   */
  override fun updateBackgroundOfRootView(tempScaleC: Int) {
    val command = UpdateBackgroundOfRootViewCommand(tempScaleC)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.updateBackgroundOfRootView(tempScaleC)
    }

    mViewCommands.afterApply(command)
  }

  inner class UpdateBackgroundOfRootViewCommand internal constructor(val tempScaleC: Int) : ViewCommand<SingleDetailsView>("updateBackgroundOfRootView", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.updateBackgroundOfRootView(tempScaleC)
    }
  }


  /**
   * Show and hide are separate commands, so a late view replays both in their original order. For
   * example, a show followed by a hide leaves the dialog hidden after replay.
   */
  override fun showProgressDialog() {
    val command = ShowProgressDialogCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showProgressDialog()
    }

    mViewCommands.afterApply(command)
  }

  inner class ShowProgressDialogCommand internal constructor() : ViewCommand<SingleDetailsView>("showProgressDialog", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.showProgressDialog()
    }
  }

  override fun hideProgressDialog() {
    val command = HideProgressDialogCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.hideProgressDialog()
    }

    mViewCommands.afterApply(command)
  }

  inner class HideProgressDialogCommand internal constructor() : ViewCommand<SingleDetailsView>("hideProgressDialog", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.hideProgressDialog()
    }
  }

  /**
   * A refresh carries no data, so replaying it only repeats the notification on the newly attached
   * view.
   */
  override fun notifyDataSetChanged() {
    val command = NotifyDataSetChangedCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.notifyDataSetChanged()
    }

    mViewCommands.afterApply(command)
  }

  inner class NotifyDataSetChangedCommand internal constructor() : ViewCommand<SingleDetailsView>("notifyDataSetChanged", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.notifyDataSetChanged()
    }
  }

  /**
   * Queued like the other commands, so a view that attaches after this call also receives
   * closeScreen during replay.
   */
  override fun closeScreen() {
    val command = CloseScreenCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.closeScreen()
    }

    mViewCommands.afterApply(command)
  }

  inner class CloseScreenCommand internal constructor() : ViewCommand<SingleDetailsView>("closeScreen", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.closeScreen()
    }
  }

  /**
   * The coordinates are stored in the command, so replay repeats the notification with the same
   * lat and lng.
   */
  override fun notifyFavoritePlaceAdded(lat: Double, lng: Double) {
    val command = NotifyFavoritePlaceAddedCommand(lat, lng)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.notifyFavoritePlaceAdded(lat, lng)
    }

    mViewCommands.afterApply(command)
  }

  inner class NotifyFavoritePlaceAddedCommand internal constructor(val lat: Double, val lng: Double) : ViewCommand<SingleDetailsView>("notifyFavoritePlaceAdded", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.notifyFavoritePlaceAdded(lat, lng)
    }
  }


  /**
   * Add and remove notifications for the same coordinates are separate queue entries, replayed in
   * the order they were called.
   */
  override fun notifyFavoritePlaceRemoved(lat: Double, lng: Double) {
    val command = NotifyFavoritePlaceRemovedCommand(lat, lng)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.notifyFavoritePlaceRemoved(lat, lng)
    }

    mViewCommands.afterApply(command)
  }

  inner class NotifyFavoritePlaceRemovedCommand internal constructor(val lat: Double, val lng: Double) : ViewCommand<SingleDetailsView>("notifyFavoritePlaceRemoved", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.notifyFavoritePlaceRemoved(lat, lng)
    }
  }

  /**
   * Navigation requests are queued like state updates, so replay repeats them for a view that
   * attaches later.
   */
  override fun showPremiumScreen() {
    val command = ShowPremiumScreenCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showPremiumScreen()
    }

    mViewCommands.afterApply(command)
  }

  inner class ShowPremiumScreenCommand internal constructor() : ViewCommand<SingleDetailsView>("showPremiumScreen", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.showPremiumScreen()
    }
  }

  override fun showLocations() {
    val command = ShowLocationsCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showLocations()
    }

    mViewCommands.afterApply(command)
  }

  inner class ShowLocationsCommand internal constructor() : ViewCommand<SingleDetailsView>("showLocations", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.showLocations()
    }
  }

  /**
   * The command holds the forecast list reference, and replay hands the view that same list.
   */
  override fun updateMapDetailsFuture24HoursForecastData(list: List<Adapter7Days24HourlyForecastItemData>) {
    val command = UpdateMapDetailsFuture24HoursForecastDataCommand(list)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.updateMapDetailsFuture24HoursForecastData(list)
    }

    mViewCommands.afterApply(command)
  }

  inner class UpdateMapDetailsFuture24HoursForecastDataCommand internal constructor(val list: List<Adapter7Days24HourlyForecastItemData>) : ViewCommand<SingleDetailsView>("updateMapDetailsFuture24HoursForecastData", AddToEndStrategy::class.java) {

    override fun apply(view: SingleDetailsView) {
      view.updateMapDetailsFuture24HoursForecastData(list)
    }
  }
}
