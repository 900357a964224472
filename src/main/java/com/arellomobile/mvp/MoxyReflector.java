/*
 * Maps classes to the Moxy helper objects they need, using three static tables filled once when
 * the class loads: presenter class to view-state provider, view class to its presenter binders,
 * and strategy class to a shared strategy instance. The three lookup methods only read these
 * tables, keyed by exact class, so a subclass of a registered presenter or view finds nothing and
 * gets null. Adding a screen takes one line in each of the first two tables: one keyed by its
 * presenter class, one keyed by its view class. Results come back typed as Object or List<Object>,
 * which leaves the concrete type to the caller.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Written by hand in the form moxy-compiler generates: Moxy finds each presenter's view state, each
 * view's presenter binders and each strategy here. Without it no presenter is bound.
 */
public final class MoxyReflector {
  /**
   * Keyed by presenter class. Each value is a provider object that getViewState casts to
   * ViewStateProvider. One provider instance per presenter class is created at class load and
   * reused for every lookup of that class.
   */
  private static Map<Class<?>, Object> sViewStateProviders;

  /**
   * Keyed by the class that hosts presenters: the fragments, HostActivity, BottomPlacesBar and
   * TimePlayerWidget, never the presenter class. Each value is a one-element list from
   * Arrays.asList, which is fixed-size, so add or remove on it throws
   * UnsupportedOperationException.
   */
  private static Map<Class<?>, List<Object>> sPresenterBinders;

  /**
   * Holds one strategy instance per strategy class. Every caller asking for the same class gets
   * that same object, not a new one.
   */
  private static Map<Class<?>, Object> sStrategies;

  static {
    // Runs once, during class initialisation. The JVM finishes this block before any static method
    // of the class can run, so lookups never see a half-filled table. A second put with an
    // existing key would silently replace the earlier entry; as listed, each presenter class
    // appears once.
    sViewStateProviders = new HashMap<>();
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingPresenter.class, new com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.premium.billing.BillingPresenter.class, new com.elnotec.android.presentation.ui.fragments.premium.billing.BillingPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.BottomPlacesBarPresenter.class, new com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.BottomPlacesBarPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsPresenter.class, new com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.activity.HostActivityPresenter.class, new com.elnotec.android.presentation.ui.activity.HostActivityPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionPresenter.class, new com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.locations.LocationsPresenter.class, new com.elnotec.android.presentation.ui.fragments.locations.LocationsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsPresenter.class, new com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.map.MapPresenter.class, new com.elnotec.android.presentation.ui.fragments.map.MapPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.menu.MenuPresenter.class, new com.elnotec.android.presentation.ui.fragments.menu.MenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewPresenter.class, new com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldPresenter.class, new com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchPresenter.class, new com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingPresenter.class, new com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.premium.PremiumPresenter.class, new com.elnotec.android.presentation.ui.fragments.premium.PremiumPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.settings.SettingsPresenter.class, new com.elnotec.android.presentation.ui.fragments.settings.SettingsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsPresenter.class, new com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.map.timePlayer.TimePlayerPresenter.class, new com.elnotec.android.presentation.ui.fragments.map.timePlayer.TimePlayerPresenter$$ViewStateProvider());
    sViewStateProviders.put(com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsPresenter.class, new com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsPresenter$$ViewStateProvider());

    // Nineteen entries, one per view class, matching the nineteen presenters above. A view whose
    // class is missing here gets null from getPresenterBinders and so has no presenter bound.
    sPresenterBinders = new HashMap<>();
    // Every list holds exactly one binder, because each of these views declares its presenters
    // through a single binder class.
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.premium.billing.BillingFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.premium.billing.BillingFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.BottomPlacesBar.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar.BottomPlacesBar$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.activity.HostActivity.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.activity.HostActivity$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.map.MapFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.map.MapFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.menu.MenuFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.menu.MenuFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.settings.SettingsFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.settings.SettingsFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.map.timePlayer.TimePlayerWidget.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.map.timePlayer.TimePlayerWidget$$PresentersBinder()));
    sPresenterBinders.put(com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsFragment.class, Arrays.<Object>asList(new com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsFragment$$PresentersBinder()));

    // AddToEndStrategy is the only registered strategy, so getStrategy returns null for any other
    // strategy class.
    sStrategies = new HashMap<>();
    sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
  }

  /**
   * Looks up the provider for exactly this presenter class and asks it for a view state. It
   * returns null when the class is not registered, and that includes subclasses of a registered
   * presenter. For example, getViewState(MapPresenter.class) reaches the
   * MapPresenter$$ViewStateProvider stored above, while an unknown class stops at the null check
   * below.
   */
  public static Object getViewState(Class<?> presenterClass) {
    // The cast throws ClassCastException if a stored value is not a ViewStateProvider. A missing
    // key yields null, and casting null does not throw.
    ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
    if (viewStateProvider == null) {
      return null;
    }

    return viewStateProvider.getViewState();
  }

  /**
   * Returns the stored list itself, not a copy, or null for an unregistered class. Callers can
   * read the list but cannot resize it.
   */
  public static List<Object> getPresenterBinders(Class<?> delegated) {
    return sPresenterBinders.get(delegated);
  }

  /**
   * Returns the single shared AddToEndStrategy instance for AddToEndStrategy.class and null for
   * anything else. Every caller gets the same object, so it must not hold per-view state.
   */
  public static Object getStrategy(Class<?> strategyClass) {
    return sStrategies.get(strategyClass);
  }
}
