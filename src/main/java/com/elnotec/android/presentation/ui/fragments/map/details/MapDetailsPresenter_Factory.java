/*
 * Dagger factory for MapDetailsPresenter that holds a Provider of Router; get and provideInstance
 * build a new presenter on every call, while newMapDetailsPresenter takes a ready Router and skips
 * the Provider.
 */
package com.elnotec.android.presentation.ui.fragments.map.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MapDetailsPresenter_Factory implements Factory<MapDetailsPresenter> {
  private final Provider<Router> routerProvider;

  public MapDetailsPresenter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public MapDetailsPresenter get() {
    return provideInstance(routerProvider);
  }

  public static MapDetailsPresenter provideInstance(Provider<Router> routerProvider) {
    // The Router is fetched only here, when a presenter is built, not when the factory is created.
    return new MapDetailsPresenter(routerProvider.get());
  }

  public static MapDetailsPresenter_Factory create(Provider<Router> routerProvider) {
    return new MapDetailsPresenter_Factory(routerProvider);
  }

  public static MapDetailsPresenter newMapDetailsPresenter(Router router) {
    return new MapDetailsPresenter(router);
  }
}
