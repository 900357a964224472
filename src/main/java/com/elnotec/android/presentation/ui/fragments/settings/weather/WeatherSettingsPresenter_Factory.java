/*
 * Makes WeatherSettingsPresenter objects from Prefs and Router providers held in fields. get()
 * delegates to the static provideInstance, which resolves prefs then router and calls the
 * constructor; create builds a factory around the providers, and newWeatherSettingsPresenter takes
 * resolved values directly.
 */
package com.elnotec.android.presentation.ui.fragments.settings.weather;

import com.elnotec.android.domain.manager.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class WeatherSettingsPresenter_Factory implements Factory<WeatherSettingsPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  public WeatherSettingsPresenter_Factory(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public WeatherSettingsPresenter get() {
    return provideInstance(prefsProvider, routerProvider);
  }

  public static WeatherSettingsPresenter provideInstance(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider) {
    // A new presenter per call; if the prefs provider throws, the router provider is never asked
    // and nothing is constructed.
    return new WeatherSettingsPresenter(prefsProvider.get(), routerProvider.get());
  }

  public static WeatherSettingsPresenter_Factory create(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider) {
    return new WeatherSettingsPresenter_Factory(prefsProvider, routerProvider);
  }

  public static WeatherSettingsPresenter newWeatherSettingsPresenter(Prefs prefs, Router router) {
    return new WeatherSettingsPresenter(prefs, router);
  }
}
