/*
 * Dagger members injector for MapDetailsFragment: create only wraps the Provider, and each
 * injectMembers call asks it for one MapDetailsPresenter and hands it to the static
 * injectPresenter, which sets the fragment's presenter field.
 */
package com.elnotec.android.presentation.ui.fragments.map.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapDetailsFragment_MembersInjector implements MembersInjector<MapDetailsFragment> {
  private final Provider<MapDetailsPresenter> presenterProvider;

  public MapDetailsFragment_MembersInjector(Provider<MapDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapDetailsFragment> create(
      Provider<MapDetailsPresenter> presenterProvider) {
    return new MapDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapDetailsFragment instance) {
    // get() runs again on every injection, so whether two fragments share one presenter depends on
    // the Provider's binding, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MapDetailsFragment instance, MapDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
