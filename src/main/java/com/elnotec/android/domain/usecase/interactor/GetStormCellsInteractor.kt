/*
 * Supplies the storm cell list by passing fixed query values, plus the update-rate type read from
 * prefs, to getCachedOrDownloadedStormCells along with both the database and API repositories. The
 * interactor keeps no state between calls, so each get() reads the preference again.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.aeris.StormCells
import com.elnotec.android.domain.enums.WeatherUpdateRateType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.repository.AerisApiRepository
import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.GetStormCellsUseCase
import com.elnotec.android.domain.utils.getCachedOrDownloadedStormCells
import javax.inject.Inject

class GetStormCellsInteractor @Inject constructor(
    private val aerisApiRepository: AerisApiRepository,
    private val dbRepository: DbRepository,
    private val prefs: Prefs
) : GetStormCellsUseCase {

    private val limit = 5000

    private val filter = "all"

    /**
     * The radius is kept as a string with its unit attached, not as a number.
     */
    private val radius = "12756km"

    private val lat = 35.4677 // default lat

    private val lng = -97.5138 // default lng

    override suspend fun get(): List<StormCells> {
        // The stored update-rate number is read with 0 as the argument and mapped through
        // WeatherUpdateRateType.fromInt before being passed on.
        val type =
            WeatherUpdateRateType.fromInt(prefs.getWeatherUpdateRateType(0))
        return getCachedOrDownloadedStormCells(
            lat, lng,
            limit, filter,
            radius, dbRepository,
            aerisApiRepository, type
        )
    }
}
