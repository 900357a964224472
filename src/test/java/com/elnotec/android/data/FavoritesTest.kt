/*
 * Tests saving, listing and removing favourite locations through the interactors on Robolectric's
 * database and prefs. Saved coordinates come back rounded. The listing follows an order stored as
 * JSON in prefs and holds no more than two places without a subscription. Save and list must also
 * finish on a background dispatcher while the main looper stands still.
 */
package com.elnotec.android.data

import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.data.repository.DbRepositoryImpl
import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.usecase.RemoveFavoriteLocationUseCase
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase
import com.elnotec.android.domain.usecase.interactor.GetAllFavoriteLocationsInteractor
import com.elnotec.android.domain.usecase.interactor.RemoveFavoriteLocationInteractor
import com.elnotec.android.domain.usecase.interactor.SaveFavoriteLocationInteractor
import com.elnotec.android.onMain
import com.elnotec.android.resetDb
import org.junit.Before
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val dbRepository = DbRepositoryImpl(context)
    private val prefs = PrefsImpl(context)
    private val save = SaveFavoriteLocationInteractor(dbRepository)
    private val getAll = GetAllFavoriteLocationsInteractor(dbRepository, prefs)
    private val remove = RemoveFavoriteLocationInteractor(dbRepository, prefs)

    /**
     * Drops Db's static instance so that this test starts with an empty database.
     */
    @Before
    fun setUp() = resetDb()

    @Test
    fun savedFavoritesAreListedInTheStoredOrderAndRemoved() = onMain {
        save.save(SaveFavoriteLocationUseCase.Request(52.520008, 13.404954))
        save.save(SaveFavoriteLocationUseCase.Request(48.8566, 2.3522))
        // The expected values are the saved ones rounded to three decimals: 52.520008 becomes
        // 52.52, 13.404954 becomes 13.405, 48.8566 becomes 48.857 and 2.3522 becomes 2.352.
        val berlin = FavoriteLocation(52.52, 13.405)
        val paris = FavoriteLocation(48.857, 2.352)
        assertEquals(listOf(berlin, paris), getAll.get().list)

        // Storing the reversed order in prefs as Gson JSON must reverse the listing, so the stored
        // order, not the insertion order, decides it.
        prefs.setSortedListOfBookmarks(Gson().toJson(listOf(paris, berlin)))
        assertEquals(listOf(paris, berlin), getAll.get().list)

        // Removal is given the rounded coordinates, the same values the listed entry holds.
        remove.remove(RemoveFavoriteLocationUseCase.Request(48.857, 2.352))
        assertEquals(listOf(berlin), getAll.get().list)
    }

    @Test
    fun withoutSubscriptionOnlyTheFirstTwoFavoritesAreListed() = onMain {
        save.save(SaveFavoriteLocationUseCase.Request(1.0, 1.0))
        save.save(SaveFavoriteLocationUseCase.Request(2.0, 2.0))
        save.save(SaveFavoriteLocationUseCase.Request(3.0, 3.0))
        // No subscription is set up in this test, so the third saved place must be left out of the
        // listing.
        assertEquals(listOf(FavoriteLocation(1.0, 1.0), FavoriteLocation(2.0, 2.0)), getAll.get().list)
    }

    @Test
    fun favoritesAreSavedAndListedWhileTheUiThreadIsBusy() = runBlocking {
        // The main looper is never turned here, as while the UI thread draws.
        val listed = GlobalScope.async(Dispatchers.Default) {
            // Runs on Dispatchers.Default. If save or get needed the main thread, the await would
            // hang and withTimeout would fail after 10 seconds.
            save.save(SaveFavoriteLocationUseCase.Request(1.0, 1.0))
            getAll.get().list
        }
        assertEquals(listOf(FavoriteLocation(1.0, 1.0)), withTimeout(10_000) { listed.await() })
    }
}
