/*
 * Shows the general settings as a vertical list and passes lifecycle, permission and click events
 * to an injected presenter. The presenter drives the screen back through initAdapter,
 * notifyDataSetChanged and showSelectDialog. Selecting a dialog choice reports the settings item
 * type and the chosen index back to the presenter.
 */
package com.elnotec.android.presentation.ui.fragments.settings.general

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GeneralSettingsFragment : BaseFragment(), GeneralSettingsView {

    /**
     * Dagger fills this field, and the binder can also write it; providePresenter hands the
     * injected instance over, so both refer to the same presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: GeneralSettingsPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    private var rvAdapter: GeneralSettingsRvAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_general_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, so presenter is already set when onViewCreated
        // calls presenter.onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only requestCode and grantResults reach the presenter; the permission names are not
        // passed on.
        presenter.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Needs the fragment's view to exist, since every view!! throws when it is null, so this must
     * run after onCreateView.
     */
    override fun initAdapter(objects: List<Any>) {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.rv_content).layoutManager = linearLayoutManager

        rvAdapter = GeneralSettingsRvAdapter(objects)
        // A click on a list item hands that item's value to presenter.onRvClicked.
        rvAdapter?.setOnRvClickListener {
            presenter.onRvClicked(it)
        }
        view!!.findViewById<RecyclerView>(R.id.rv_content).addItemDecoration(DividerItemDecoration(view!!.findViewById<RecyclerView>(R.id.rv_content).context, DividerItemDecoration.VERTICAL))
        view!!.findViewById<RecyclerView>(R.id.rv_content).adapter = rvAdapter
    }

    override fun notifyDataSetChanged() {
        // Does nothing until initAdapter has created the adapter.
        rvAdapter?.notifyDataSetChanged()
    }

    override fun showSelectDialog(type: GeneralSettingsRvAdapter.Type, title: String, choices: Array<String>, checkedIdx: Int) {
        // Stays -1 until the user taps a choice, so pressing OK on the preselected choice sends
        // nothing. For example, with checkedIdx 2 and no tap, selected is still -1 and the
        // presenter is not called.
        var selected = -1
        // Null when the fragment has no context, and that null is still passed to showDialog.
        val dialog = context?.let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(title)
                setSingleChoiceItems(choices, checkedIdx) { _, idx ->
                    selected = idx
                }
                setPositiveButton(R.string.ok) { _, _ ->
                    if (selected != -1) {
                        presenter.onSelectDialogPositiveClicked(type, selected)
                    }
                }
                // The empty listener means Cancel only closes the dialog and does not notify the
                // presenter.
                setNegativeButton(R.string.cancel) { _, _ -> }
            }.create()
        }
        showDialog(dialog)
    }
}
