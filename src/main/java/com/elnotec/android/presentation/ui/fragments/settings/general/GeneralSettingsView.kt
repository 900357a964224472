package com.elnotec.android.presentation.ui.fragments.settings.general

import com.elnotec.android.presentation.ui.base.BaseView

interface GeneralSettingsView : BaseView {

    fun notifyDataSetChanged()
    fun initAdapter(objects: List<Any>)

    /**
     * checkedIdx is the preselected index into choices. type tells the handler which setting the
     * answer belongs to.
     */
    fun showSelectDialog(type: GeneralSettingsRvAdapter.Type, title: String, choices: Array<String>, checkedIdx: Int)

    fun requestPermissions(permissions: Array<String>, requestCode: Int)
}
