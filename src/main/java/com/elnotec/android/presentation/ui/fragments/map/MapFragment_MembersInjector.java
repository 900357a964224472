/*
 * Fills in the presenter and router fields of an existing MapFragment: injectMembers pulls one
 * value from each stored provider, presenter first, and hands each value to a static setter that
 * assigns the field directly.
 */
package com.elnotec.android.presentation.ui.fragments.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<MapPresenter> presenterProvider;

  private final Provider<Router> routerProvider;

  public MapFragment_MembersInjector(Provider<MapPresenter> presenterProvider,
      Provider<Router> routerProvider) {
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<MapPresenter> presenterProvider,
      Provider<Router> routerProvider) {
    return new MapFragment_MembersInjector(presenterProvider, routerProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectPresenter(MapFragment instance, MapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(MapFragment instance, Router router) {
    instance.router = router;
  }
}
