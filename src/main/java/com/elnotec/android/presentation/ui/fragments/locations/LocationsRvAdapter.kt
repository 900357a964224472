/*
 * Shows a caller-owned list of weather markers as swipeable rows, with a day or night layout
 * chosen per item. Pressing a row starts a drag through the drag listener. Each move swaps two
 * entries in that same list, reports the full new order as coordinates, and then animates.
 * Deletion is deferred: trash shows a placeholder and asks the data listener to delete the row's
 * place after 2000 ms, unless cancel is pressed first on the same holder.
 */
package com.elnotec.android.presentation.ui.fragments.locations

import android.annotation.SuppressLint
import android.os.Handler
import android.support.v4.view.MotionEventCompat
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.elnotec.android.R
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.presentation.App
import com.elnotec.android.presentation.ui.base.BaseRvAdapter
import com.elnotec.android.presentation.ui.fragments.locations.listeners.LocationsDataListener
import com.elnotec.android.presentation.ui.fragments.locations.listeners.OnLocationListChangedListener
import com.elnotec.android.presentation.ui.fragments.locations.listeners.OnStartDragListener
import com.elnotec.android.presentation.ui.fragments.locations.utilities.ItemTouchHelperAdapter
import com.elnotec.android.presentation.ui.fragments.locations.utilities.ItemTouchHelperViewHolder
import com.elnotec.android.presentation.ui.fragments.map.markers.WeatherMarkerData
import com.daimajia.swipe.SwipeLayout
import com.devspark.robototextview.widget.RobotoTextView

import java.util.Collections

/**
 * The items list is reordered in place by onItemMove, so whoever passed it in sees the new order
 * too.
 */
class LocationsRvAdapter(
        private val items: MutableList<WeatherMarkerData>,
        internal val actionDataListener: LocationsDataListener,
        private val dragListener: OnStartDragListener,
        private val listChangedListener: OnLocationListChangedListener
) : BaseRvAdapter<LocationsRvAdapter.PlaceVH>(), ItemTouchHelperAdapter {
    /**
     * Only VIEW_TYPE_NIGHT is tested in onCreateViewHolder, so any other type value gets the day
     * layout.
     */
    private val VIEW_TYPE_DAY = 1
    private var VIEW_TYPE_NIGHT = 0

    override fun getItemViewType(position: Int): Int {
        // For example, an item with isDay true maps to 1 and is inflated with adapter_place.
        return if (items[position].isDay) VIEW_TYPE_DAY else VIEW_TYPE_NIGHT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceVH {
        return if (viewType == VIEW_TYPE_NIGHT) {
            PlaceVH(inflate(parent, R.layout.adapter_place_night), actionDataListener)
        } else {
            PlaceVH(inflate(parent, R.layout.adapter_place), actionDataListener)
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PlaceVH, position: Int) {
        holder.bind(items[position])
        // The listener returns false so the touch is not consumed and clicks and swipes still
        // work. A fresh listener replaces the old one on each bind.
        holder.itemView.setOnTouchListener { _, event ->
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                dragListener.onStartDrag(holder)
            }
            false
        }
    }

    /**
     * Collections.swap exchanges two entries, so moving from 2 to 3 turns [A,B,C,D] into
     * [A,B,D,C]. The whole list, not just the pair, is then rebuilt from lat and lng and reported
     * before notifyItemMoved.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(items, fromPosition, toPosition)
        val list = arrayListOf<FavoriteLocation>()
        items.forEach { list.add(FavoriteLocation(it.lat, it.lng)) }
        listChangedListener.onLocationListChanged(list)
        notifyItemMoved(fromPosition, toPosition)
    }

    // The geocoder may report a missing locality as the literal text "null"
    private fun valueOrEmpty(value: String?) = when (value) {
        "null" -> ""
        // Any other text, including a blank string, is returned unchanged.
        null -> ""
        else -> value
    }

    /**
     * Swipe-to-dismiss does nothing here; rows are removed only through the trash button's delayed
     * delete.
     */
    override fun onItemDismiss(position: Int) {}

    /**
     * The listener argument is not kept as a property, so deleteItem in trashPressed reaches the
     * adapter's actionDataListener through the inner-class reference. placeObject and
     * isDeleteCanceled belong to the holder and stay with it when it is recycled.
     */
    inner class PlaceVH(itemView: View, actionDataListener: LocationsDataListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener, ItemTouchHelperViewHolder {
        /**
         * Both animations are loaded once per holder from the application context and reused on
         * every press.
         */
        val slideInRight = AnimationUtils.loadAnimation(App.applicationContext(), R.anim.slide_in_right)
        val slideOutLeft = AnimationUtils.loadAnimation(App.applicationContext(), R.anim.slide_out_left)
        var myTimer: Handler? = null
        var placeObject: WeatherMarkerData? = null
        /**
         * Set to false by each trash press and to true by cancel. Pending delete runnables read it
         * only when they fire.
         */
        var isDeleteCanceled = false

        fun bind(data: WeatherMarkerData) {
            // The presenter has looked the city up already; an empty result gives an empty label.
            placeObject = data
            itemView.findViewById<RobotoTextView>(R.id.tv_city).text = valueOrEmpty(data.placeName)
            itemView.findViewById<RobotoTextView>(R.id.tv_weather_status).text = data.weather
            // For example, a temp of 21 is shown as "21°".
            itemView.findViewById<RobotoTextView>(R.id.tv_temperature).text = data.temp.toString() + "°"
            itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(data.iconId)
            itemView.findViewById<SwipeLayout>(R.id.sl_place).showMode = SwipeLayout.ShowMode.PullOut
            itemView.findViewById<SwipeLayout>(R.id.sl_place).addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onClose(layout: SwipeLayout) {}

                override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}

                override fun onOpen(layout: SwipeLayout) {}

                override fun onStartClose(layout: SwipeLayout) {}

                override fun onStartOpen(layout: SwipeLayout) {}

                override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}
            })
            // Trash and cancel are both routed through this holder's onClick, which tells them
            // apart by view id.
            itemView.findViewById<ImageView>(R.id.iv_trash).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
            itemView.findViewById<RelativeLayout>(R.id.rl_general).setOnClickListener { onItemClick(data) }

        }

        /**
         * A null view or any other id falls through and does nothing.
         */
        override fun onClick(view: View?) {
            when (view?.id) {
                com.millcroft.app.weather.radar.forecast.free.R.id.iv_trash -> {
                    trashPressed()
                }
                com.millcroft.app.weather.radar.forecast.free.R.id.tv_cancel -> {
                    cancelPressed()
                }
            }
        }

        /**
         * Each press posts its own runnable, but all of them share the one flag. Pressing trash at
         * 0 s and cancel at 1.5 s skips the delete at 2 s, while pressing trash again afterwards
         * resets the flag for every runnable still pending.
         */
        private fun trashPressed() {
            isDeleteCanceled = false
            myTimer = Handler()
            // The place is taken when trash is pressed, as the holder may be bound to another one
            // before the delay ends.
            val place = placeObject
            itemView.handler.postDelayed({
                if (!isDeleteCanceled) {
                    place?.let { actionDataListener.deleteItem(it) }
                }
            }, 2000)
            // The slide-in runs only from INVISIBLE, so a repeated press does not replay it, and a
            // GONE placeholder is not shown.
            if (itemView.findViewById<RelativeLayout>(R.id.rl_delete_placeholder).visibility == View.INVISIBLE) {
                itemView.findViewById<RelativeLayout>(R.id.rl_delete_placeholder).startAnimation(slideInRight)
                itemView.findViewById<RelativeLayout>(R.id.rl_delete_placeholder).visibility = View.VISIBLE
            }
            // The swipe is closed so the row's surface returns while the placeholder is visible.
            itemView.findViewById<SwipeLayout>(R.id.sl_place).close()
        }

        /**
         * The flag is set first, so any runnable that has not yet fired sees the cancel.
         */
        private fun cancelPressed() {
            isDeleteCanceled = true
            itemView.findViewById<SwipeLayout>(R.id.sl_place).close()
            // The slide-out runs only when the placeholder is visible, so cancel without a prior
            // trash press changes nothing.
            if (itemView.findViewById<RelativeLayout>(R.id.rl_delete_placeholder).visibility == View.VISIBLE) {
                itemView.findViewById<RelativeLayout>(R.id.rl_delete_placeholder).startAnimation(slideOutLeft)
                itemView.findViewById<RelativeLayout>(R.id.rl_delete_placeholder).visibility = View.INVISIBLE
            }
        }

        /**
         * The drag-selection and clear hooks are left empty, so dragged rows get no visual change.
         */
        @SuppressLint("ResourceAsColor")
        override fun onItemSelected() {
        }

        @SuppressLint("ResourceAsColor")
        override fun onItemClear() {
        }
    }
}
