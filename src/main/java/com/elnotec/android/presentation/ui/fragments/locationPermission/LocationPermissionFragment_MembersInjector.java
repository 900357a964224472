/*
 * Sets the presenter field of an existing LocationPermissionFragment from a Dagger provider:
 * injectMembers resolves the provider and passes the value to the static injectPresenter, which
 * assigns the field directly.
 */
package com.elnotec.android.presentation.ui.fragments.locationPermission;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPermissionFragment_MembersInjector
    implements MembersInjector<LocationPermissionFragment> {
  private final Provider<LocationPermissionPresenter> presenterProvider;

  public LocationPermissionFragment_MembersInjector(
      Provider<LocationPermissionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationPermissionFragment> create(
      Provider<LocationPermissionPresenter> presenterProvider) {
    return new LocationPermissionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationPermissionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called alone with a presenter built elsewhere; it replaces any presenter already
   * assigned.
   */
  public static void injectPresenter(
      LocationPermissionFragment instance, LocationPermissionPresenter presenter) {
    instance.presenter = presenter;
  }
}
