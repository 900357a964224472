/*
 * Lets the presenter switch the settings screen to a tab by index.
 */
package com.elnotec.android.presentation.ui.fragments.settings

import com.elnotec.android.presentation.ui.base.BaseView

interface SettingsView : BaseView {
    fun selectTab(idx: Int)

}
