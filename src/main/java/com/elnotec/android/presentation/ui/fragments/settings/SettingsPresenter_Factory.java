/*
 * Produces SettingsPresenter objects from a Prefs provider and a Router provider. get() hands both
 * to the static provideInstance, which resolves them, prefs first, and calls the constructor;
 * create wraps the providers in a new factory, and newSettingsPresenter builds a presenter from
 * values already in hand.
 */
package com.elnotec.android.presentation.ui.fragments.settings;

import com.elnotec.android.domain.manager.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  public SettingsPresenter_Factory(Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Returns a new presenter on each call; any sharing of Prefs or Router comes from the
    // providers, not from this factory.
    return provideInstance(prefsProvider, routerProvider);
  }

  public static SettingsPresenter provideInstance(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider) {
    return new SettingsPresenter(prefsProvider.get(), routerProvider.get());
  }

  public static SettingsPresenter_Factory create(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider) {
    return new SettingsPresenter_Factory(prefsProvider, routerProvider);
  }

  public static SettingsPresenter newSettingsPresenter(Prefs prefs, Router router) {
    return new SettingsPresenter(prefs, router);
  }
}
