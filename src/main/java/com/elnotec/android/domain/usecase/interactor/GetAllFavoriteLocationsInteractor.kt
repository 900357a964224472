/*
 * Builds the favorite locations list by merging database rows into a user order kept as JSON in
 * prefs. get loads every database location and appends any not yet in the stored order. It saves
 * the merged list back to prefs and returns it, cut to two entries when no subscription is active.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.GetAllFavoriteLocationsUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class GetAllFavoriteLocationsInteractor @Inject constructor(
    private val dbRepository: DbRepository,
    private val prefs: Prefs
) : GetAllFavoriteLocationsUseCase {
    override suspend fun get(): GetAllFavoriteLocationsUseCase.Response {
        // The !! throws a NullPointerException if the repository returns null.
        val favoriteLocationsList = dbRepository.getAllFavoriteLocations()!!
        val finalListOfFavoriteLocations = getFinalListOfFavoriteLocations(favoriteLocationsList)
        return GetAllFavoriteLocationsUseCase.Response(finalListOfFavoriteLocations)
    }

    private fun onLocationListChanged(locations: List<FavoriteLocation>) {
        val jsonListOfSortedBookmarks = Gson().toJson(locations)
        prefs.setSortedListOfBookmarks(jsonListOfSortedBookmarks)
    }

    private fun getCastedAndSortedFavoriteLocationsList(): ArrayList<FavoriteLocation> {
        val jsonList = prefs.getSortedListOfBookmarks()
        // A null or empty stored string gives an empty list, so every database row is then
        // appended in database order.
        if (!jsonList.isNullOrEmpty()) {
            return Gson().fromJson<ArrayList<FavoriteLocation>>(
                jsonList,
                object : TypeToken<List<FavoriteLocation>>() {}.type
            )
        }
        return arrayListOf()
    }

    private fun getFinalListOfFavoriteLocations(favoriteLocationsList: List<FavoriteLocation>): List<FavoriteLocation> {
        val listFromPrefs = getCastedAndSortedFavoriteLocationsList()
        for (favoriteLocation in favoriteLocationsList) {
            // Stored entries keep their positions and new ones go at the end; stored entries no
            // longer in the database are not removed.
            if (!listFromPrefs.contains(favoriteLocation)) {
                listFromPrefs.add(favoriteLocation)
            }
        }
        // The full merged list is saved before the subscription cut, so the stored order is never
        // trimmed; a list with fewer than two entries is returned whole.
        onLocationListChanged(listFromPrefs)
        // Without an active subscription only the first two locations are returned
        if (!prefs.isSubscriptionActive() && listFromPrefs.size >= 2) {
            val firstTwoItems = listOf(listFromPrefs[0], listFromPrefs[1])
            return firstTwoItems
        }
        return listFromPrefs
    }
}
