/*
 * Callback letting the host refresh the map or show premium content.
 */
package com.elnotec.android.presentation.ui.fragments.map.dropDownToolbar

interface ActionListener {
  fun updateMap()

  fun showPremiumScreen()
}
