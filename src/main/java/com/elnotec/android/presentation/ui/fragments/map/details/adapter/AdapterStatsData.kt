/*
 * Pairs each raw measurement with its unit enum, pressure with PressureType and wind with
 * WindSpeedType, plus humidity and a direction string.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.adapter

import com.elnotec.android.domain.enums.PressureType
import com.elnotec.android.domain.enums.WindSpeedType

data class AdapterStatsData(val humidity: Int, val pressure: Double, val pressureType: PressureType,
                            val wind: Double, val windSpeedType: WindSpeedType, val windDir: String)
