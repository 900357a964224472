/*
 * Returns the lightning strikes for a map viewport. A shared helper supplies cached or downloaded
 * strikes around a centre point, then BestLightningsFinder is loaded with that list and queried
 * with the viewport's northeast and southwest corners. The finder is a single injected instance
 * that is re-initialised with the new list on every call.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.aeris.GeoPoint
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.enums.WeatherUpdateRateType
import com.elnotec.android.domain.manager.BestLightningsFinder
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.repository.AerisApiRepository
import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.GetLightningsUseCase
import com.elnotec.android.domain.utils.getCachedOrDownloadedLightnings
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLightningsInteractor @Inject constructor(
    private val aerisApiRepository: AerisApiRepository,
    private val dbRepository: DbRepository,
    val bestLightningsFinder: BestLightningsFinder,
    private val prefs: Prefs
) : GetLightningsUseCase {

    /**
     * The radius is fixed and does not depend on the viewport; the viewport bounds are used only
     * in the finder query below.
     */
    private val limit = 50000
    private val filter = "all"
    private val radius = "40075km"

    override suspend fun get(
        centerLat: Double,
        centerLng: Double,
        request: GetLightningsUseCase.Request
    ): List<Lightnings> {
        val lightnings = getCachedOrDownloadedLightnings(
            centerLat,
            centerLng,
            limit,
            filter,
            radius,
            dbRepository,
            aerisApiRepository,
            WeatherUpdateRateType.fromInt(prefs.getWeatherUpdateRateType(0))
        )

        // Both finder calls run on Dispatchers.Main, with init before get. Each query therefore
        // sees the list loaded just above on the same thread.
        return withContext(Dispatchers.Main) {
            bestLightningsFinder.init(lightnings)

            bestLightningsFinder.get(
                GeoPoint(request.northeast.lat, request.northeast.lng),
                GeoPoint(request.southwest.lat, request.southwest.lng)
            )
        }
    }
}
