/*
 * Supplies OnBoardingOldPresenter instances built from a Prefs and a Router. get routes through
 * provideInstance, which reads both providers, while create and newOnBoardingOldPresenter give a
 * provider-based and a direct way to build.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_old;

import com.elnotec.android.domain.manager.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OnBoardingOldPresenter_Factory implements Factory<OnBoardingOldPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  public OnBoardingOldPresenter_Factory(Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public OnBoardingOldPresenter get() {
    // Each call returns a new presenter, since provideInstance always uses new.
    return provideInstance(prefsProvider, routerProvider);
  }

  public static OnBoardingOldPresenter provideInstance(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider) {
    return new OnBoardingOldPresenter(prefsProvider.get(), routerProvider.get());
  }

  public static OnBoardingOldPresenter_Factory create(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider) {
    return new OnBoardingOldPresenter_Factory(prefsProvider, routerProvider);
  }

  public static OnBoardingOldPresenter newOnBoardingOldPresenter(Prefs prefs, Router router) {
    // Takes ready values, so neither provider is consulted; the argument order must match the
    // presenter constructor.
    return new OnBoardingOldPresenter(prefs, router);
  }
}
