/*
 * Builds OnBoardingNewPresenter objects from a Prefs and a Router, each taken from its own
 * Provider. get delegates to the static provideInstance, while newOnBoardingNewPresenter skips the
 * providers for callers that already hold the values.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_new;

import com.elnotec.android.domain.manager.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class OnBoardingNewPresenter_Factory implements Factory<OnBoardingNewPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  public OnBoardingNewPresenter_Factory(Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public OnBoardingNewPresenter get() {
    return provideInstance(prefsProvider, routerProvider);
  }

  public static OnBoardingNewPresenter provideInstance(Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    // Every call makes a new presenter. Java evaluates arguments left to right, so the Prefs
    // provider is asked before the Router one, and a provider that throws leaves no presenter
    // built.
    return new OnBoardingNewPresenter(prefsProvider.get(), routerProvider.get());
  }

  public static OnBoardingNewPresenter_Factory create(Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    return new OnBoardingNewPresenter_Factory(prefsProvider, routerProvider);
  }

  public static OnBoardingNewPresenter newOnBoardingNewPresenter(Prefs prefs, Router router) {
    return new OnBoardingNewPresenter(prefs, router);
  }
}
