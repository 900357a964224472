/*
 * Translates a weather icon file name, such as "sunny.png", into the id of a bundled drawable.
 * mapIcon does a single exact, case-sensitive string match in one when expression. Most entries
 * follow the rule that name.png gives R.drawable.ic_name, and variants with suffixes such as n, w
 * or wn each map to their own drawable. A name with no entry is logged as an error under TAG and
 * replaced by ic_clear, so callers always get a drawable id back. The class holds no state, so one
 * instance can serve every caller.
 */
package com.elnotec.android.presentation.ui.manager.impl

import android.util.Log

import com.elnotec.android.R
import com.elnotec.android.presentation.ui.manager.WeatherConditionMapper

import javax.inject.Inject

class WeatherConditionMapperImpl @Inject constructor(): WeatherConditionMapper {
    companion object {
        /**
         * Log tag for the error written when an icon name has no entry.
         */
        const val TAG = "WeatherConditionMapper"
    }

    /**
     * iconName must include the .png extension and match exactly in lowercase. For example,
     * "sunny.png" returns R.drawable.ic_sunny, while "sunny" or "Sunny.png" matches no branch and
     * ends in the fallback. The result is an Android resource id for drawable lookup, not an index
     * into this list.
     */
    override fun mapIcon(iconName: String): Int {
        // Only the first matching branch runs. A few keys share a drawable with another key
        // instead of following the name rule: raintosnow.png gives ic_rainandsnow, raintosnown.png
        // gives ic_rainandsnown, pcloudyr.png gives ic_pcloudyrw and pcloudyrn.png gives
        // ic_pcloudyrwn. na.png and nan.png have their own drawables, ic_na and ic_nan.
        return when(iconName) {
            "snowtorain.png" -> R.drawable.ic_snowtorain

            "smoke.png" -> R.drawable.ic_smoke

            "blowingsnow.png" -> R.drawable.ic_blowingsnow

            "dust.png" -> R.drawable.ic_dust

            "sleetsnown.png" -> R.drawable.ic_sleetsnown

            "sunny.png" -> R.drawable.ic_sunny

            "flurrieswn.png" -> R.drawable.ic_flurrieswn

            "hazyn.png" -> R.drawable.ic_hazyn

            "snowtorainn.png" -> R.drawable.ic_snowtorainn

            "mcloudytwn.png" -> R.drawable.ic_mcloudytwn

            "mcloudysfwn.png" -> R.drawable.ic_mcloudysfwn

            "drizzlen.png" -> R.drawable.ic_drizzlen

            "sunnyn.png" -> R.drawable.ic_sunnyn

            "sunnyw.png" -> R.drawable.ic_sunnyw

            "clear.png" -> R.drawable.ic_clear

            "fdrizzlen.png" -> R.drawable.ic_fdrizzlen

            "smoken.png" -> R.drawable.ic_smoken

            "pcloudysfwn.png" -> R.drawable.ic_pcloudysfwn

            "tstormn.png" -> R.drawable.ic_tstormn

            "tstorms.png" -> R.drawable.ic_tstorms

            "wind.png" -> R.drawable.ic_wind

            "na.png" -> R.drawable.ic_na

            "snowshowers.png" -> R.drawable.ic_snowshowers

            "clearn.png" -> R.drawable.ic_clearn

            "clearw.png" -> R.drawable.ic_clearw

            "fog.png" -> R.drawable.ic_fog

            "rainn.png" -> R.drawable.ic_rainn

            "rainw.png" -> R.drawable.ic_rainw

            "cold.png" -> R.drawable.ic_cold

            "sleetsnow.png" -> R.drawable.ic_sleetsnow

            "snowshowersn.png" -> R.drawable.ic_snowshowersn

            "cloudywn.png" -> R.drawable.ic_cloudywn

            "cloudyn.png" -> R.drawable.ic_cloudyn

            "cloudyw.png" -> R.drawable.ic_cloudyw

            "fairn.png" -> R.drawable.ic_fairn

            "tstormsn.png" -> R.drawable.ic_tstormsn

            "cloudy.png" -> R.drawable.ic_cloudy

            "rainandsnown.png" -> R.drawable.ic_rainandsnown

            "hotn.png" -> R.drawable.ic_hotn

            "sleetn.png" -> R.drawable.ic_sleetn

            "blizzard.png" -> R.drawable.ic_blizzard

            "windn.png" -> R.drawable.ic_windn

            "dustn.png" -> R.drawable.ic_dustn

            "pcloudysfn.png" -> R.drawable.ic_pcloudysfn

            "pcloudysfw.png" -> R.drawable.ic_pcloudysfw

            "snown.png" -> R.drawable.ic_snown

            "sleet.png" -> R.drawable.ic_sleet

            "pcloudyrwn.png" -> R.drawable.ic_pcloudyrwn

            "rain.png" -> R.drawable.ic_rain

            "fogn.png" -> R.drawable.ic_fogn

            "wintrymix.png" -> R.drawable.ic_wintrymix

            "pcloudy.png" -> R.drawable.ic_pcloudy

            "freezingrainn.png" -> R.drawable.ic_freezingrainn

            "hazy.png" -> R.drawable.ic_hazy

            "tstorm.png" -> R.drawable.ic_tstorm

            "pcloudyswn.png" -> R.drawable.ic_pcloudyswn

            "raintosnown.png" -> R.drawable.ic_rainandsnown

            "showersn.png" -> R.drawable.ic_showersn

            "fair.png" -> R.drawable.ic_fair

            "snow.png" -> R.drawable.ic_snow

            "mcloudyn.png" -> R.drawable.ic_mcloudyn

            "mcloudyr.png" -> R.drawable.ic_mcloudyr

            "mcloudys.png" -> R.drawable.ic_mcloudys

            "mcloudyt.png" -> R.drawable.ic_mcloudyt

            "mcloudyw.png" -> R.drawable.ic_mcloudyw

            "pcloudyrn.png" -> R.drawable.ic_pcloudyrwn

            "pcloudyrw.png" -> R.drawable.ic_pcloudyrw

            "rainandsnow.png" -> R.drawable.ic_rainandsnow

            "pcloudysf.png" -> R.drawable.ic_pcloudysf

            "pcloudysn.png" -> R.drawable.ic_pcloudysn

            "pcloudysw.png" -> R.drawable.ic_pcloudysw

            "pcloudytn.png" -> R.drawable.ic_pcloudytn

            "pcloudytw.png" -> R.drawable.ic_pcloudytw

            "flurries.png" -> R.drawable.ic_flurries

            "wintrymixn.png" -> R.drawable.ic_wintrymixn

            "drizzle.png" -> R.drawable.ic_drizzle

            "pcloudywn.png" -> R.drawable.ic_pcloudywn

            "raintosnow.png" -> R.drawable.ic_rainandsnow

            "mcloudyrwn.png" -> R.drawable.ic_mcloudyrwn

            "hot.png" -> R.drawable.ic_hot

            "pcloudyn.png" -> R.drawable.ic_pcloudyn

            "pcloudyr.png" -> R.drawable.ic_pcloudyrw

            "pcloudys.png" -> R.drawable.ic_pcloudys

            "pcloudyt.png" -> R.drawable.ic_pcloudyt

            "pcloudyw.png" -> R.drawable.ic_pcloudyw

            "fdrizzle.png" -> R.drawable.ic_fdrizzle

            "blizzardn.png" -> R.drawable.ic_blizzardn

            "pcloudytwn.png" -> R.drawable.ic_pcloudytwn

            "mcloudy.png" -> R.drawable.ic_mcloudy

            "mcloudysfn.png" -> R.drawable.ic_mcloudysfn

            "mcloudysfw.png" -> R.drawable.ic_mcloudysfw

            "showers.png" -> R.drawable.ic_showers

            "coldn.png" -> R.drawable.ic_coldn

            "mcloudyrn.png" -> R.drawable.ic_mcloudyrn

            "mcloudyrw.png" -> R.drawable.ic_mcloudyrw

            "mcloudysf.png" -> R.drawable.ic_mcloudysf

            "mcloudysn.png" -> R.drawable.ic_mcloudysn

            "nan.png" -> R.drawable.ic_nan

            "mcloudysw.png" -> R.drawable.ic_mcloudysw

            "flurriesn.png" -> R.drawable.ic_flurriesn

            "flurriesw.png" -> R.drawable.ic_flurriesw

            "mcloudytn.png" -> R.drawable.ic_mcloudytn

            "mcloudytw.png" -> R.drawable.ic_mcloudytw

            "mcloudywn.png" -> R.drawable.ic_mcloudywn

            "mcloudyswn.png" -> R.drawable.ic_mcloudyswn

            "blowingsnown.png" -> R.drawable.ic_blowingsnown

            "freezingrain.png" -> R.drawable.ic_freezingrain

            else -> {
                // Each unmatched call writes one error-level log line naming the input, so an
                // unknown name that is requested repeatedly is logged every time.
                Log.e(TAG, "Couldn't find value for $iconName")
                // Unknown names fall back to ic_clear rather than ic_na. The caller still gets a
                // drawable, but it cannot tell a miss apart from a real "clear.png" result.
                R.drawable.ic_clear
            }
        }
    }
}
