/*
 * Removes a favourite location in two places. It deletes the database row, then rewrites the JSON
 * bookmark list kept in prefs. The list is read, the matching entry is dropped, and the whole list
 * is serialized back, so its order is preserved.
 */
package com.elnotec.android.domain.usecase.interactor

import com.elnotec.android.domain.entity.aeris.FavoriteLocation
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.domain.repository.DbRepository
import com.elnotec.android.domain.usecase.RemoveFavoriteLocationUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class RemoveFavoriteLocationInteractor @Inject constructor(
    private val dbRepository: DbRepository,
    private val prefs: Prefs
) : RemoveFavoriteLocationUseCase {

    override suspend fun remove(request: RemoveFavoriteLocationUseCase.Request) {
        dbRepository.deleteFavoriteLocation(request.lat, request.lng)
        val list = getCastedAndSortedFavoriteLocationsList()
        // Removes the first element equal to a new FavoriteLocation with the same coordinates; if
        // none matches, the list is written back unchanged.
        list.remove(FavoriteLocation(request.lat, request.lng))
        onLocationListChanged(list)
    }

    private fun onLocationListChanged(locations: MutableList<FavoriteLocation>) {
        val json = Gson().toJson(locations)
        prefs.setSortedListOfBookmarks(json)
    }

    private fun getCastedAndSortedFavoriteLocationsList(): ArrayList<FavoriteLocation> {
        val json = prefs.getSortedListOfBookmarks()
        // A null or empty stored string gives an empty list, so the prefs entry is then rewritten
        // as "[]".
        return if (!json.isNullOrEmpty()) {
            Gson().fromJson<ArrayList<FavoriteLocation>>(json, object : TypeToken<List<FavoriteLocation>>() {}.type)
        } else {
            ArrayList()
        }
    }
}
