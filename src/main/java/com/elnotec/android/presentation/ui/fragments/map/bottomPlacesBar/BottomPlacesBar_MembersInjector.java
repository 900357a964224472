/*
 * Dagger members injector that writes a Router into a BottomPlacesBar: injectMembers draws one
 * Router from the stored Provider and passes it to the static injectRouter.
 */
package com.elnotec.android.presentation.ui.fragments.map.bottomPlacesBar;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class BottomPlacesBar_MembersInjector implements MembersInjector<BottomPlacesBar> {
  private final Provider<Router> routerProvider;

  public BottomPlacesBar_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<BottomPlacesBar> create(Provider<Router> routerProvider) {
    return new BottomPlacesBar_MembersInjector(routerProvider);
  }

  @Override
  public void injectMembers(BottomPlacesBar instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(BottomPlacesBar instance, Router router) {
    // Plain field assignment, so router must be visible to this package, and a null instance
    // throws NullPointerException here.
    instance.router = router;
  }
}
