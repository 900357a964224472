package com.elnotec.android.presentation.map

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.elnotec.android.AppTest
import com.elnotec.android.R
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.data.repository.DbRepositoryImpl
import com.elnotec.android.idleMainUntil
import com.elnotec.android.onMain
import com.elnotec.android.presentation.ui.activity.HostActivity
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.map.MapInterface
import kotlinx.android.synthetic.main.fragment_map.view.web_view
import kotlinx.android.synthetic.main.view_bottom_places_bar.view.rv_bottom_places
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/** The WebView in the map tests: keeps every URL the app loads, "javascript:" calls included. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    val urls = mutableListOf<String>()

    @Implementation
    public override fun loadUrl(url: String) {
        urls += url
        super.loadUrl(url)
    }
}

const val BERLIN_LAT = 52.52
const val BERLIN_LNG = 13.4
const val PARIS_LAT = 48.86
const val PARIS_LNG = 2.35

/**
 * Opens the launched app on its map with the device at a given place. The page runs no script
 * here: a test calls the page's side (MapInterface) itself and reads the app's answers in urls.
 */
@Config(shadows = [RecordingWebView::class])
abstract class MapTest : AppTest() {
    val app = RuntimeEnvironment.getApplication()
    val prefs = PrefsImpl(app)
    private val db = DbRepositoryImpl(app)
    lateinit var activity: HostActivity

    fun openMap(placesInBar: Int = 1): MapFragment {
        prefs.setOnBoardingScreenShow(true)
        prefs.setLocationPermissionScreenShow(true)
        prefs.resetSubscriptionCancelLimit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        moveDevice(BERLIN_LAT, BERLIN_LNG)
        activity = launch()
        val map = activity.awaitScreen<MapFragment>()
        if (placesInBar > 0) idleMainUntil { map.bar.adapter?.itemCount == placesInBar }
        return map
    }

    fun moveDevice(lat: Double, lng: Double) =
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
                    LocationManager.GPS_PROVIDER,
                    Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })

    fun saveFavourite(lat: Double, lng: Double) = onMain { db.saveFavoriteLocation(lat, lng) }

    fun favourites() = onMain { db.getAllFavoriteLocations()!!.map { it.lat to it.lng } }

    /** Lets the main looper's clock run on, for animations and the time player's ticks. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    val MapFragment.urls: List<String> get() = Shadow.extract<RecordingWebView>(view!!.web_view).urls

    /** The object the page reaches as ANDROID. */
    val MapFragment.page: MapInterface
        get() = Shadow.extract<RecordingWebView>(view!!.web_view).getJavascriptInterface(MapInterface.INTERFACE_NAME) as MapInterface

    val MapFragment.bar: RecyclerView get() = view!!.rv_bottom_places

    /** The "javascript:name(...)" calls made to the page, by their argument lists. */
    fun MapFragment.calls(name: String) = urls.filter { it.startsWith("javascript:$name(") }
            .map { it.substringAfter("(").substringBeforeLast(")").split(",") }

    /** Row i of a list: the laid-out one or, when off screen, one bound here by the list's adapter. */
    @Suppress("UNCHECKED_CAST")
    fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)?.itemView
            ?: (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { a ->
                a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
            }

    /** The text of the first of these views that the row holds (day and night cards differ in ids). */
    fun View.text(vararg ids: Int) = ids.asSequence().mapNotNull { findViewById<TextView>(it) }.first().text.toString()

    fun View.cardCity() = text(R.id.tv_dcity, R.id.tv_ncity)

    fun View.cardStar(): View = findViewById(R.id.iv_dfavourite) ?: findViewById(R.id.iv_nfavourite)
}
