/*
 * Shows the location-permission screen and forwards its two button taps and the permission result
 * to the presenter. Dagger injects the presenter, and providePresenter hands that same instance to
 * Moxy, so Moxy uses the injected object rather than creating its own.
 */
package com.elnotec.android.presentation.ui.fragments.locationPermission

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.presentation.ui.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_location_permission.*
import javax.inject.Inject

/**
 * Asks for the location permission: allow requests it, close goes on to the map.
 */
class LocationPermissionFragment : BaseFragment(), LocationPermissionView {

    @Inject
    @InjectPresenter
    lateinit var presenter: LocationPermissionPresenter

    /**
     * Reads the injected field, so this throws UninitializedPropertyAccessException if called
     * before onAttach has run injection.
     */
    @ProvidePresenter
    fun providePresenter(): LocationPermissionPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_location_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic view properties resolve only once the view exists, which is why the
        // listeners are set here and not in onCreateView.
        btn_share.setOnClickListener { presenter.onShareBtnClicked() }
        iv_close.setOnClickListener { presenter.onCloseBtnPressed() }
    }

    override fun onAttach(context: Context?) {
        // Injection runs before super.onAttach, so presenter is already assigned when the
        // superclass attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is forwarded. permissions and grantResults do not reach the
        // presenter.
        presenter.onRequestPermissionsResult(requestCode)
    }
}
