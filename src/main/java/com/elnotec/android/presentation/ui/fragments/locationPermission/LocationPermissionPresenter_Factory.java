/*
 * Creates LocationPermissionPresenter instances for Dagger from a preferences provider and a
 * Router provider. get forwards to the static provideInstance, which resolves both providers and
 * calls the constructor, so each call gives a new presenter. newLocationPermissionPresenter does
 * the same from values that are already resolved.
 */
package com.elnotec.android.presentation.ui.fragments.locationPermission;

import com.elnotec.android.domain.manager.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LocationPermissionPresenter_Factory
    implements Factory<LocationPermissionPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  public LocationPermissionPresenter_Factory(
      Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LocationPermissionPresenter get() {
    return provideInstance(prefsProvider, routerProvider);
  }

  public static LocationPermissionPresenter provideInstance(
      Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    // Prefs is resolved before Router because arguments are evaluated left to right; if the prefs
    // provider throws, the router provider is never queried.
    return new LocationPermissionPresenter(prefsProvider.get(), routerProvider.get());
  }

  public static LocationPermissionPresenter_Factory create(
      Provider<Prefs> prefsProvider, Provider<Router> routerProvider) {
    return new LocationPermissionPresenter_Factory(prefsProvider, routerProvider);
  }

  public static LocationPermissionPresenter newLocationPermissionPresenter(
      Prefs prefs, Router router) {
    return new LocationPermissionPresenter(prefs, router);
  }
}
