package com.elnotec.android.presentation.ui.utils

import android.support.annotation.DrawableRes
import com.elnotec.android.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The time player's five steps, today at 00, 05, 10, 15 and 20 o'clock, the starts of the five
 * 5-hour forecast periods; each Long's digits read yyyyMMddHHmmss. Each step is a fifth of the bar.
 */
fun generateSteps(): List<Long> {
    val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    return (0 until 5).map {
        calendar.set(Calendar.HOUR_OF_DAY, it * 5)
        format.format(calendar.time).toLong()
    }
}

/**
 * Keeps at most three decimals, as SaveFavoriteLocationInteractor stores favourites.
 */
fun roundDouble(num: Double): Double =
    DecimalFormat("##.###", DecimalFormatSymbols(Locale.ENGLISH)).format(num).toDouble()

fun roundTo1DigitString(num: Double): String = String.format(Locale.getDefault(), "%.1f", num)

/**
 * The background gradient for a temperature in Celsius, from freezing blue to hot red.
 */
@DrawableRes
fun processBackgroundGradient(tempC: Int): Int = when {
    tempC <= -10 -> R.drawable.grd_temp_frost
    tempC < 0 -> R.drawable.grd_temp_cold
    tempC < 15 -> R.drawable.grd_temp_mild
    tempC < 25 -> R.drawable.grd_temp_warm
    else -> R.drawable.grd_temp_hot
}

/**
 * The temperature at the user's place, once known; it picks the default weather layer.
 */
object WeatherState {
    var currentMyTemp: Int? = null

    fun isPositive(): Boolean = (currentMyTemp ?: 0) > 0
}
