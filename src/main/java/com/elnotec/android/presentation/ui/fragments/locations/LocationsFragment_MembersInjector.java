/*
 * Assigns the presenter field of an existing LocationsFragment from a Dagger provider when
 * injectMembers is called. The static injectPresenter performs the assignment and can also be used
 * directly with a presenter obtained elsewhere.
 */
package com.elnotec.android.presentation.ui.fragments.locations;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationsFragment_MembersInjector
    implements MembersInjector<LocationsFragment> {
  private final Provider<LocationsPresenter> presenterProvider;

  public LocationsFragment_MembersInjector(Provider<LocationsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationsFragment> create(
      Provider<LocationsPresenter> presenterProvider) {
    return new LocationsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LocationsFragment instance, LocationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
