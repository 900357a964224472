/*
 * Recolours a radar tile in place by reading each pixel's green channel as rain intensity. paint
 * copies every pixel into an array and leaves pixels with green under the threshold as they are.
 * For the rest it picks a band from steps, takes a colour from progressColors and writes the array
 * back. The helpers convert between packed ARGB ints and 0..1 float channels, and blend linearly
 * between two colours.
 */
package com.elnotec.android.presentation.ui.fragments.map.tilePainter

import android.content.Context
import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import com.elnotec.android.R

class RainTilePainter(appContext: Context) : TilePainter {

    /**
     * Five overlay colours, read from resources once at construction and unpacked to 0..1
     * channels; index 0 is colorTransparent and each later index serves a heavier band.
     */
    private val progressColors: ArrayList<RGBA> = arrayListOf(
        ContextCompat.getColor(appContext, R.color.colorTransparent).toRGBA(),
        ContextCompat.getColor(appContext, R.color.rainOverlay0).toRGBA(),
        ContextCompat.getColor(appContext, R.color.rainOverlay33).toRGBA(),
        ContextCompat.getColor(appContext, R.color.rainOverlay66).toRGBA(),
        ContextCompat.getColor(appContext, R.color.rainOverlay100).toRGBA()
    )

    private val threshold = 0.33f // from that value rains become vividly

    /**
     * Upper green limits of the first four bands; they must stay ascending and above threshold, or
     * the coefficient divisions turn negative or infinite.
     */
    private val steps: ArrayList<Float> = arrayListOf( // artificial up border between two colors
        0.82f,
        0.85f,
        0.87f,
        0.90f
    )

    /**
     * Alpha scale for the four weaker bands; the strongest band keeps its alpha unscaled.
     */
    private val alphaMultiplierForWeakRains = 1.6f

    override fun paint(bitmap: Bitmap) {
        val pixels = IntArray(bitmap.height * bitmap.width)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        pixels.forEachIndexed { index, pixel ->
            val currentPixel = pixel.toRGBA()
            val isRain = currentPixel.green >= threshold
            if (isRain) {
                val rainColor = when {
                    // Bands 0 to 2 pass the same colour as start and end, so the coefficient has
                    // no effect and the result is that colour with its alpha times 1.6.
                    currentPixel.green < steps[0] -> {
                        ((currentPixel.green - threshold) / (steps[0] - threshold)).run {
                            RainTilePainter@ applyGradient(
                                progressColors[0],
                                progressColors[0],
                                this,
                                alphaMultiplierForWeakRains
                            )
                        }
                    }
                    currentPixel.green < steps[1] -> {
                        ((currentPixel.green - steps[0]) / (steps[1] - steps[0])).run {
                            RainTilePainter@ applyGradient(
                                progressColors[1],
                                progressColors[1],
                                this,
                                alphaMultiplierForWeakRains
                            )
                        }
                    }
                    currentPixel.green < steps[2] -> {
                        ((currentPixel.green - steps[1]) / (steps[2] - steps[1])).run {
                            RainTilePainter@ applyGradient(
                                progressColors[2],
                                progressColors[2],
                                this,
                                alphaMultiplierForWeakRains
                            )
                        }
                    }
                    // Green from 0.87 to 0.90 blends colour 2 into colour 3; green 0.885 gives
                    // (0.885 - 0.87) / 0.03 = 0.5, halfway.
                    currentPixel.green < steps[3] -> {
                        ((currentPixel.green - steps[2]) / (steps[3] - steps[2])).run {
                            RainTilePainter@ applyGradient(
                                progressColors[2],
                                progressColors[3],
                                this,
                                alphaMultiplierForWeakRains
                            )
                        }
                    }
                    else -> {
                        ((currentPixel.green - steps[3]) / (1 - steps[3])).run {
                            // Green from 0.90 to 1 blends colour 3 into colour 4 with unscaled
                            // alpha; green 0.95 gives (0.95 - 0.90) / 0.10 = 0.5.
                            RainTilePainter@ applyGradient(progressColors[3], progressColors[4], this)
                        }
                    }
                }

                pixels[index] = toInt(rainColor.alpha, rainColor.red, rainColor.green, rainColor.blue)
            }
        }
        // Writes the array back with the same stride; setPixels throws IllegalStateException on an
        // immutable bitmap.
        bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    }

    /**
     * Blends each channel on its own; alphaMultiplier scales both end alphas before blending and
     * leaves red, green and blue unscaled.
     */
    private fun applyGradient(
        startColor: RGBA,
        endColor: RGBA,
        coef: Float,
        alphaMultiplier: Float = 1f
    ): RGBA {
        return RGBA(
            applyGradientForColor(startColor.red, endColor.red, coef),
            applyGradientForColor(startColor.green, endColor.green, coef),
            applyGradientForColor(startColor.blue, endColor.blue, coef),
            applyGradientForColor(
                startColor.alpha * alphaMultiplier,
                endColor.alpha * alphaMultiplier,
                coef
            )
        )
    }

    /**
     * Splits a packed ARGB int: alpha from bits 24-31, red 16-23, green 8-15, blue 0-7, each
     * divided by 255.
     */
    private fun Int.toRGBA(): RGBA {
        return RGBA(
            ((this shr 16) and 0xFF) / 255.0f,
            ((this shr 8) and 0xFF) / 255.0f,
            (this and 0xFF) / 255.0f,
            ((this shr 24) and 0xFF) / 255.0f
        )
    }

    /**
     * Linear blend: coef 0 gives startColor, 1 gives endColor, 0.5 the midpoint.
     */
    private fun applyGradientForColor(startColor: Float, endColor: Float, coef: Float): Float {
        return startColor + (endColor - startColor) * coef
    }

    /**
     * Adding 0.5 before truncating rounds each channel to the nearest of 0..255, so 0.5 becomes
     * 128.
     */
    private fun toInt(a: Float, r: Float, g: Float, b: Float): Int {
        return ((a * 255.0f + 0.5f).toInt() shl 24) or
                ((r * 255.0f + 0.5f).toInt() shl 16) or
                ((g * 255.0f + 0.5f).toInt() shl 8) or
                (b * 255.0f + 0.5f).toInt()
    }

    /**
     * Channels are floats in 0..1, given in red, green, blue, alpha order, unlike the packed ARGB
     * int.
     */
    private class RGBA(
        val red: Float,
        val green: Float,
        val blue: Float,
        val alpha: Float
    )
}
