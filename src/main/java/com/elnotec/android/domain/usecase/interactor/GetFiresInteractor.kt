/*
 * Supplies fire data for one fixed query by passing hard-coded coordinates, result limit, filter
 * and radius, plus both repositories and the user's update-rate setting, to a shared
 * cache-or-download helper.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.enums.WeatherUpdateRateType
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.repository.AerisApiRepository
import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.GetFiresUseCase
import com.elnotec.android.domain.utils.getCachedOrDownloadedFires
import javax.inject.Inject

class GetFiresInteractor @Inject constructor(
    private val aerisApiRepository: AerisApiRepository,
    private val dbRepository: DbRepository,
    private val prefs: Prefs
) : GetFiresUseCase {

    /**
     * Fixed query centre: get takes no arguments, so every caller receives results for this same
     * point and radius.
     */
    private val lat: Double = 35.4677
    private val lng: Double = -97.5138
    private val limit = 100
    private val filter = "all"
    private val radius = "12756km"

    override suspend fun get(): List<Fires> {
        // The update-rate preference is read on each call, so a changed setting applies from the
        // next request.
        return getCachedOrDownloadedFires(
            lat,
            lng,
            limit,
            filter,
            radius,
            dbRepository,
            aerisApiRepository,
            WeatherUpdateRateType.fromInt(prefs.getWeatherUpdateRateType(0))
        )
    }
}
