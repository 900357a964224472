/*
 * Renders marker widgets and drawable resources into ARGB_8888 bitmaps for the map. Each fromData
 * overload builds a fresh marker widget, fills it with data where its type takes any, measures it
 * unconstrained, lays it out at that size and draws it onto a new bitmap of exactly those
 * dimensions. fromVector skips the view step and draws a drawable at its intrinsic size instead.
 * The class holds no state, so its methods can be called in any order and each call returns a new
 * bitmap.
 */
package com.elnotec.android.presentation.ui.fragments.map.bitmapGenerator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat

import com.elnotec.android.domain.entity.aeris.Fires
import com.elnotec.android.domain.entity.aeris.Lightnings
import com.elnotec.android.domain.entity.aeris.StormCells
import com.elnotec.android.presentation.ui.fragments.map.markers.FireMarkerWidget
import com.elnotec.android.presentation.ui.fragments.map.markers.LightningMarkerWidget
import com.elnotec.android.presentation.ui.fragments.map.markers.MapWeatherMarkerWidget
import com.elnotec.android.presentation.ui.fragments.map.markers.StormMarkerWidget
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData

import javax.inject.Inject

class MapBitmapGeneratorImpl @Inject constructor(
) : MapBitmapGenerator {

    override fun fromData(context: Context, weatherMarkerData: WeatherMarkerData) : Bitmap {

        val view = MapWeatherMarkerWidget(weatherMarkerData.isDay, context)
        // isDay picks the setter; both setters get the same six values, and the constructor also
        // receives isDay.
        if (weatherMarkerData.isDay)
            view.setDataDay(
                    weatherMarkerData.iconId,
                    weatherMarkerData.temp,
                    weatherMarkerData.placeName,
                    weatherMarkerData.isFavorite,
                    weatherMarkerData.isDay,
                    weatherMarkerData.isShowPlaceView
            )
        else
            view.setDataNight(
                    weatherMarkerData.iconId,
                    weatherMarkerData.temp,
                    weatherMarkerData.placeName,
                    weatherMarkerData.isFavorite,
                    weatherMarkerData.isDay,
                    weatherMarkerData.isShowPlaceView
            )
        // Measure with unspecified size so the widget takes its natural dimensions
        view.measure(0, 0)
        // Without layout the view keeps zero bounds and its children stay unpositioned, so draw
        // would produce nothing; this pins it at the origin with its measured size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
        view.buildDrawingCache()
        // createBitmap throws if the measured width or height is zero; ARGB_8888 uses four bytes
        // per pixel, so a 120x80 marker takes 38,400 bytes.
        val bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        view.background?.draw(canvas)
        view.draw(canvas)
        return bitmap

    }

    override fun fromData(context: Context, fires: Fires): Bitmap {
        // Same measure, layout and draw steps as the weather marker; the widget is built from the
        // context alone.
        val view = FireMarkerWidget(context)
        view.measure(0, 0)
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
        view.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        view.background?.draw(canvas)
        view.draw(canvas)
        return bitmap
    }

    override fun fromData(context: Context, stormCell: StormCells): Bitmap {
        val view = StormMarkerWidget(context)
        view.measure(0, 0)
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
        view.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        view.background?.draw(canvas)
        view.draw(canvas)
        return bitmap
    }

    override fun fromData(context: Context, lightning: Lightnings): Bitmap {
        val view = LightningMarkerWidget(context)
        // Data is set before measure so any content it adds is counted in the measured size.
        view.setData(lightning)
        view.measure(0, 0)
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
        view.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        view.background?.draw(canvas)
        view.draw(canvas)
        return bitmap
    }


    override fun fromVector(context: Context, @DrawableRes iconRes: Int): Bitmap {

        val vectorDrawable = ContextCompat.getDrawable(context, iconRes)
        // The !! throws if no drawable is returned. Bounds must match the bitmap, or the drawable
        // draws at its previous or empty bounds; a drawable without an intrinsic size reports -1,
        // and createBitmap then throws.
        vectorDrawable!!.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return bitmap

    }

}
