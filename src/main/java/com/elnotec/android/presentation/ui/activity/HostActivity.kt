/*
 * Hosts the app's fragment screens in a single container and connects them to the presenter,
 * remote config, billing and incoming app links. Router commands reach the screen only through the
 * navigator, which is attached in onResumeFragments and detached in onPause. In onCreate,
 * injection runs first, then remote config is fetched and app-link data is checked; both report to
 * mPresenter. The presenter calls back through the HostActivityView methods to start billing, show
 * the update dialog or open the store. The billing client's setup result is forwarded to
 * mPresenter.checkSubscription.
 */
package com.elnotec.android.presentation.ui.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.util.Log
import android.view.MenuItem
import android.widget.Toast

import bolts.AppLinks

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.elnotec.android.R
import com.elnotec.android.domain.manager.Prefs
import com.elnotec.android.presentation.ui.base.BaseActivity
import com.elnotec.android.presentation.ui.base.BaseFragment
import com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionFragment
import com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment
import com.elnotec.android.presentation.ui.fragments.map.MapFragment
import com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsFragment
import com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment
import com.elnotec.android.presentation.ui.fragments.menu.MenuFragment
import com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewFragment
import com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldFragment
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment
import com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingFragment
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingFragment
import com.elnotec.android.presentation.ui.fragments.privacy.PrivacyPolicyFragment
import com.elnotec.android.presentation.ui.fragments.settings.SettingsFragment
import com.facebook.applinks.AppLinkData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import java.util.HashMap

import javax.inject.Inject

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.SupportFragmentNavigator
import ru.terrakok.cicerone.commands.Command

class HostActivity : BaseActivity(), HasSupportFragmentInjector, PurchasesUpdatedListener, HostActivityView {
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var prefs: Prefs
    @Inject
    lateinit var router: Router
    @InjectPresenter
    @Inject
    lateinit var mPresenter: HostActivityPresenter

    @Inject
    lateinit var navigatorHolder: NavigatorHolder
    /**
     * Built lazily on first use, in onResumeFragments, and reused after that, so the same
     * navigator is attached on every resume.
     */
    private val navigator: Navigator by lazy {
        object : SupportFragmentNavigator(supportFragmentManager, R.id.container) {
            override fun createFragment(screenKey: String?, data: Any?): Fragment {
                // Each navigation builds a new fragment for the screen key. An unknown or null key
                // throws instead of leaving the container unchanged.
                val fragment: Fragment = when (screenKey) {
                    "screen_map" -> MapFragment()
                    "screen_map_details" -> MapDetailsFragment()
                    "screen_menu" -> MenuFragment()
                    "screen_settings" -> SettingsFragment()
                    "screen_premium" -> PremiumFragment()
                    "screen_premium_on_boarding_new" -> PremiumAfterLaunchFragment()
                    "screen_premium_on_boarding_old" -> PremiumOnBoardingFragment()
                    "screen_location_permission" -> LocationPermissionFragment()
                    "screen_locations" -> LocationsFragment()
                    "screen_on_boarding_new" -> OnBoardingNewFragment()
                    "screen_on_boarding_old" -> OnBoardingOldFragment()
                    "screen_single_details" -> SingleDetailsFragment()
                    "screen_billing" -> BillingOnBoardingFragment()
                    "privacy_policy" -> PrivacyPolicyFragment()
                    else -> throw IllegalArgumentException("Cannot create fragment. Illegal screen key: $screenKey")
                }
                // Navigation data must be a Bundle: any other non-null type throws
                // ClassCastException here, while null leaves the fragment with no arguments.
                if (data != null) fragment.arguments = data as Bundle
                return fragment
            }

            override fun setupFragmentTransactionAnimation(command: Command?, currentFragment: Fragment?, nextFragment: Fragment?, fragmentTransaction: FragmentTransaction?) {
                // Chosen by the incoming fragment: the two details screens fade in and out, and
                // every other screen slides in from the right while the old one slides out to the
                // left.
                when (nextFragment) {
                    is MapDetailsFragment, is SingleDetailsFragment -> {
                        fragmentTransaction?.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    }
                    else -> {
                        fragmentTransaction?.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }
                super.setupFragmentTransactionAnimation(command, currentFragment, nextFragment, fragmentTransaction)
            }

            /**
             * Leaving the last screen finishes the activity.
             */
            override fun exit() {
                finish()
            }

            /**
             * Shown as a short toast on this activity.
             */
            override fun showSystemMessage(message: String?) {
                Toast.makeText(this@HostActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    @ProvidePresenter
    fun providePresenter() = mPresenter

    companion object {
        /**
         * This key and its default value are registered as the remote config default, so getString
         * returns the default until a fetched value is activated. The private setters mean only
         * the companion can change them.
         */
        var FIREBASE_REMOTE_CONFIG_KEY = "onboarding"
            private set
        var FIREBASE_REMOTE_CONFIG_VALUE = "white"
            private set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // AppTheme.
        setTheme(R.style.AppTheme)
        // Injection runs before super.onCreate, so every injected field, including the presenter
        // returned by providePresenter, is set before the base class runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        getFirebaseRemoteConfigData(savedInstanceState)
        getFBAppLinkData()
    }

    private lateinit var billingClient: BillingClient

    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    /**
     * With fetch(0) the cached values are treated as already expired, so each call asks the
     * server. Everything after that runs only in the success listener, which is tied to this
     * activity. If the fetch fails, the presenter gets no remote value and no version check is
     * started from here.
     */
    private fun getFirebaseRemoteConfigData(savedInstanceState: Bundle?) {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .build()
        firebaseRemoteConfig.setConfigSettings(configSettings)
        val remoteConfigDefaults = HashMap<String, Any>()
        remoteConfigDefaults[FIREBASE_REMOTE_CONFIG_KEY] = FIREBASE_REMOTE_CONFIG_VALUE
        firebaseRemoteConfig.setDefaults(remoteConfigDefaults)
        firebaseRemoteConfig.fetch(0).addOnSuccessListener(this) {
            firebaseRemoteConfig.activateFetched()
            val remoteConfigData = firebaseRemoteConfig.getString(FIREBASE_REMOTE_CONFIG_KEY)
            mPresenter.setRemoteConfigData(remoteConfigData)
            // Only on a fresh start: a recreated activity, which has saved state, skips the first
            // version check.
            if (savedInstanceState == null) mPresenter.checkClientVersion(false)
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // The navigator is attached only while fragments are resumed, so router commands are never
        // applied to a paused activity's fragment manager.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onRestart() {
        // Coming back from the stopped state runs the version check again, with true instead of
        // the false used at first launch.
        mPresenter.checkClientVersion(true)
        super.onRestart()
    }

    override fun onBackPressed() {
        // The current fragment handles back first; only an explicit false falls through to the activity
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as BaseFragment?
        if (fragment?.onBackPressed() == false) super.onBackPressed()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return fragmentInjector
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        // The toolbar's up arrow goes through the same back handling as the system back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun initBillingClient() {
        // This activity is the purchases listener. The connection is set up asynchronously, and
        // the result arrives in the state listener below.
        billingClient = BillingClient.newBuilder(this@HostActivity).setListener(this@HostActivity).build()
        billingClient.startConnection(object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
                // Only logged: the connection is not restarted here.
                Log.e("BillingOnBrdgFragment", "Billing client service disconnected")
            }

            override fun onBillingSetupFinished(responseCode: Int) {
                Log.d("BillingOnBrdgFragment", "Billing client setup finished with response code = $responseCode")
                // The setup result is forwarded whatever the response code is, so the subscription
                // check also runs after a failed setup.
                this@HostActivity.onBillingSetupFinished()
            }
        })
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Required by PurchasesUpdatedListener; purchase updates are not handled here
    }

    override fun onBillingSetupFinished() {
        mPresenter.checkSubscription()
    }

    /**
     * Builds a blocking dialog: it can't be cancelled by back or by an outside touch, so the
     * update button, which tells the presenter, is the only way to act on it.
     */
    override fun needToUpdate() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.need_to_update)
        builder.setPositiveButton(R.string.update, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, i: Int) {
                mPresenter.updateButtonPressed()
            }
        })
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog?.setCanceledOnTouchOutside(false)
        showDialog(dialog)
    }

    override fun openGooglePlay() {
        try {
            // Tries the store app's market scheme first. If no app can handle it, the same listing
            // opens as a web URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.millcroft.app.weather.radar.forecast.free")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.millcroft.app.weather.radar.forecast.free")))
        }
    }

    private fun getFBAppLinkData() {
        // A link target carried by the launch intent marks a deep link at once. Without one, the
        // deferred link lookup is asked instead.
        val targetUrl: Uri? = AppLinks.getTargetUrlFromInboundIntent(this, intent)
        if (targetUrl != null) {
            Log.e("targetUrl", "Applink: $targetUrl")
            mPresenter.setDeepLink()
        } else {
            AppLinkData.fetchDeferredAppLinkData(this, "com.millcroft.app.weather.radar.forecast.free",
                    object : AppLinkData.CompletionHandler {
                        override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
                            // The callback flags a deep link only when link data actually came
                            // back; a null result does nothing.
                            if (appLinkData != null) {
                                Log.e("targetUrl", "ApplinkData: $appLinkData")
                                mPresenter.setDeepLink()
                            }
                        }
                    })
        }
    }
}
