/*
 * Contract for rendering map markers to bitmaps: one fromData overload per marker kind, each given
 * a Context to build its view, plus fromVector for a drawable resource.
 */
package com.elnotec.android.presentation.ui.fragments.map.bitmapGenerator

import android.content.Context
import android.graphics.Bitmap
import android.support.annotation.DrawableRes

import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.entity.aeris.StormCells
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

interface MapBitmapGenerator {

    fun fromData(context: Context, weatherMarkerData: WeatherMarkerData) : Bitmap

    fun fromData(context: Context, fires: Fires) : Bitmap

    fun fromData(context: Context, stormCells: StormCells) : Bitmap

    fun fromData(context: Context, lightning: Lightnings) : Bitmap

    /**
     * iconRes must name a drawable resource; its intrinsic size sets the bitmap size.
     */
    fun fromVector(context: Context, @DrawableRes iconRes: Int) : Bitmap

}
