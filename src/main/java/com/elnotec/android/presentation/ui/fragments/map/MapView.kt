package com.elnotec.android.presentation.ui.fragments.map

import android.os.Bundle
import android.support.annotation.DrawableRes
import android.view.View
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.elnotec.android.domain.enums.LoopSpeedType
import com.elnotec.android.domain.usecase.GetCurrentWeatherByBoundsUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.base.BaseView
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

/**
 * Calls on this interface go through `MapView$$State`, which queues each one and replays it to a
 * view that attaches later, so an implementation can receive the same call again after
 * re-attaching. One-shot calls reach a view once.
 */
interface MapView : BaseView {
    fun updateMap()

    fun init()

    fun setToolbarTitle(title: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(id: Int)

    /**
     * Entries may be null; the array is queued as passed until a view has received it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestPermissions(permissions: Array<String?>, requestCode: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun slideUp(viewToHide: View, viewToCalculateHeight: View)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun slideDown(viewToHide: View, viewToCalculateHeight: View)

    fun slideUpTimePlayer()

    fun slideDownTimePlayer()

    fun changeResizeFabIcon(res: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun addToBackStackAndShowFragment(fragment: BaseFragment,
                                      addToBackStack: Boolean, animated: Boolean)

    fun updateTimePlayerParams(stepTimestamps: List<Long>, sixHourlyForecast:
    GetCurrentWeatherSixHourlyByCoordUseCase.Response, loopSpeedType: LoopSpeedType, place: String)

    fun showBottomPlacesBar(list: ArrayList<WeatherMarkerData>)

    fun setLocationToMap()

    fun addNearesCityMarker(item: GetCurrentWeatherByBoundsUseCase.Response, icon: Int)

    fun addFavCityMarker(item: WeatherMarkerData, position: Int)

    /**
     * Same forecast response type as updateTimePlayerParams, with startPlayer added.
     */
    fun setTimePlayerParams(stepTimestamps: List<Long>, twoHourlyForecast:
    GetCurrentWeatherSixHourlyByCoordUseCase.Response, loopSpeedType: LoopSpeedType, startPlayer: Boolean, place: String)

    /**
     * Must be a drawable resource id.
     */
    fun setPlaybackIcon(@DrawableRes iconRes: Int)

    fun setPlayerContinue()

    fun setPlayerPause()

    fun showLegend()

    fun hideLegend()

    fun hideMarkerLoader()

    fun showMarkerLoader()

    fun addCustomPopup(weatherMarkerData: WeatherMarkerData)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToPremiumScreen(bundle: Bundle)
}
