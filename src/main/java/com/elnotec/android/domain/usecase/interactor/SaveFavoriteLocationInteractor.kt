/*
 * Saves a favourite location after rounding both coordinates to at most three decimal places.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

class SaveFavoriteLocationInteractor @Inject constructor(
    private val dbRepository: DbRepository
) : SaveFavoriteLocationUseCase {

    override suspend fun save(request: SaveFavoriteLocationUseCase.Request) {
        dbRepository.saveFavoriteLocation(
            roundDouble(request.lat), roundDouble(request.lng)
        )
    }

    private fun roundDouble(num: Double): Double {
        // English symbols make the formatted string use '.' as the decimal separator, so
        // Double.valueOf can parse it back. For example, 35.4677 becomes "35.468" and -97.5138
        // becomes "-97.514".
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        return java.lang.Double.valueOf(DecimalFormat("##.###", symbols).format(num))
    }
}
