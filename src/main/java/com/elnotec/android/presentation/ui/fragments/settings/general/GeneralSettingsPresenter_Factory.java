/*
 * Builds GeneralSettingsPresenter instances from providers of an Android Context, Prefs and
 * Router. get() passes the stored providers to the static provideInstance, which resolves them in
 * that order and calls the constructor; create wraps the providers in a new factory, and
 * newGeneralSettingsPresenter constructs a presenter from values already in hand.
 */
package com.elnotec.android.presentation.ui.fragments.settings.general;

import android.content.Context;

import com.elnotec.android.domain.manager.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class GeneralSettingsPresenter_Factory implements Factory<GeneralSettingsPresenter> {
  /**
   * The Context is used as given; which Context the provider returns is decided wherever this
   * provider is bound.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  public GeneralSettingsPresenter_Factory(Provider<Context> appContextProvider,
      Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    this.appContextProvider = appContextProvider;
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public GeneralSettingsPresenter get() {
    return provideInstance(appContextProvider, prefsProvider, routerProvider);
  }

  public static GeneralSettingsPresenter provideInstance(Provider<Context> appContextProvider,
      Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    // Argument order mirrors the constructor: context, prefs, router; a throwing provider stops
    // the ones after it.
    return new GeneralSettingsPresenter(appContextProvider.get(), prefsProvider.get(), routerProvider.get());
  }

  public static GeneralSettingsPresenter_Factory create(Provider<Context> appContextProvider,
      Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    return new GeneralSettingsPresenter_Factory(appContextProvider, prefsProvider, routerProvider);
  }

  public static GeneralSettingsPresenter newGeneralSettingsPresenter(Context appContext,
      Prefs prefs, Router router) {
    return new GeneralSettingsPresenter(appContext, prefs, router);
  }
}
