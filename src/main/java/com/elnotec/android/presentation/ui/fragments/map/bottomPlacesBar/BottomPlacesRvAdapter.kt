/*
 * Shows weather places in a RecyclerView, choosing a day or night card layout from each item's
 * isDay flag. onCreateViewHolder inflates the matching layout through the base adapter's inflate.
 * onBindViewHolder hands the item, whether the list holds exactly one item, and the position to
 * that holder's bind. Each bind fills the city, weather and temperature text, draws the favourite
 * icon and stores its drawable id in the view tag, which changeImageViewResource later reads to
 * toggle the icon. Taps on the card report the position, while taps on the icon report a
 * ClickFavorite and then flip the item's isFavorite in place.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import com.devspark.robototextview.widget.RobotoTextView

class BottomPlacesRvAdapter(
        private val items: List<WeatherMarkerData>
) : BaseRvAdapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns these values and onCreateViewHolder compares against them; any value
     * other than the night one gets the day layout.
     */
    private var VIEW_TYPE_NIGHT = 0
    private val VIEW_TYPE_DAY = 1

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isDay) VIEW_TYPE_DAY else VIEW_TYPE_NIGHT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_NIGHT)
            PlaceNightVH((inflate(parent, R.layout.adapter_place_details_night)))
        else
            PlaceDayVH(inflate(parent, R.layout.adapter_place_details_day))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's type, not the item, picks which bind runs; isSingleItem is true only when
        // the list holds exactly one item.
        if (holder is PlaceDayVH)
            holder.bind(items[position], items.size == 1, position)
        else if (holder is PlaceNightVH)
            holder.bind(items[position], items.size == 1, position)
    }

    internal fun changeImageViewResource(imageView: ImageView) {
        // The tag holds the drawable resource currently shown by the view
        val imageResource = imageView.tag as Int

        // Any tag other than the favourite drawable, including the not-favourite one, switches the
        // icon to favourite; a missing tag makes the Int cast throw.
        if (imageResource == R.drawable.ic_marker_fav) {
            imageView.setImageResource(R.drawable.ic_marker_not_fav)
            imageView.tag = R.drawable.ic_marker_not_fav
        } else {
            imageView.setImageResource(R.drawable.ic_marker_fav)
            imageView.tag = R.drawable.ic_marker_fav
        }
    }

    inner class PlaceDayVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: WeatherMarkerData, isSingleItem: Boolean, position: Int) {
            if (isSingleItem) {
                // Replaces the card's layout params with FrameLayout params of full width, keeping
                // the height the card already had.
                itemView.findViewById<CardView>(R.id.cv_droot)
                        .layoutParams =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemView.findViewById<CardView>(R.id.cv_droot)
                                .layoutParams.height)
            } else {
                itemView.findViewById<CardView>(R.id.cv_droot)
                        .layoutParams =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemView.findViewById<CardView>(R.id.cv_droot)
                                .layoutParams.height)
            }

            itemView.findViewById<RobotoTextView>(R.id.tv_dcity).text = data.placeName
            itemView.findViewById<RobotoTextView>(R.id.tv_dweather_status).text = data.weather
            itemView.findViewById<RobotoTextView>(R.id.tv_dtemperature).text =
                    itemView.context.getString(R.string.temp, data.temp)
            itemView.findViewById<ImageView>(R.id.iv_dfavourite).setImageResource(
                    if (data.isFavorite) R.drawable.ic_marker_fav
                    else R.drawable.ic_marker_not_fav)
            // The tag mirrors the drawable just set, because changeImageViewResource reads it to
            // decide which icon to show next.
            itemView.findViewById<ImageView>(R.id.iv_dfavourite).tag = if (data.isFavorite) R.drawable.ic_marker_fav
            else R.drawable.ic_marker_not_fav

            // position is captured when bind runs, so the click reports the index this holder was
            // last bound to.
            itemView.setOnClickListener { onItemClick(position)}

            itemView.findViewById<ImageView>(R.id.iv_dfavourite).setOnClickListener { _ ->
                changeImageViewResource(itemView.findViewById<ImageView>(R.id.iv_dfavourite))
                // This runs after the icon swap but before the flip below, so the event carries
                // the old state: a favourite item sends isFavorite = true and then becomes false.
                onItemClick(ClickFavorite(data.lat, data.lng, data.isFavorite))

                data.isFavorite = !data.isFavorite
            }
        }
    }

    inner class PlaceNightVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(data: WeatherMarkerData, isSingleItem: Boolean, position: Int) {
            if (isSingleItem) {
                // Full-width params are set here only for a single-item list; otherwise the
                // layout's own params stay.
                itemView.findViewById<CardView>(R.id.cv_nroot)
                        .layoutParams =
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemView.findViewById<CardView>(R.id.cv_nroot)
                                .layoutParams.height)
            }
            itemView.findViewById<RobotoTextView>(R.id.tv_ncity).text = data.placeName
            itemView.findViewById<RobotoTextView>(R.id.tv_nweather_status).text = data.weather
            itemView.findViewById<RobotoTextView>(R.id.tv_ntemperature).text =
                    itemView.context.getString(R.string.temp, data.temp)
            itemView.findViewById<ImageView>(R.id.iv_nfavourite).setImageResource(
                    if (data.isFavorite) R.drawable.ic_marker_fav
                    else R.drawable.ic_marker_not_fav)
            itemView.findViewById<ImageView>(R.id.iv_nfavourite).tag = if (data.isFavorite) R.drawable.ic_marker_fav
            else R.drawable.ic_marker_not_fav


            itemView.setOnClickListener { onItemClick(position)}

            itemView.findViewById<ImageView>(R.id.iv_nfavourite).setOnClickListener { _ ->
                changeImageViewResource(itemView.findViewById<ImageView>(R.id.iv_nfavourite))
                // Same order as the day holder: the event gets the state from before the toggle on
                // the next line.
                onItemClick(ClickFavorite(data.lat, data.lng, data.isFavorite))

                data.isFavorite = !data.isFavorite
            }
        }
    }
}
