/*
 * Contract for painters that rewrite a tile bitmap's pixels in place.
 */
package com.elnotec.android.presentation.ui.fragments.map.tilePainter

import android.graphics.Bitmap

interface TilePainter {
    fun paint(bitmap: Bitmap)
}
