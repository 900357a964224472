/*
 * Dagger members injector for SingleDetailsFragment: each injectMembers call takes one
 * SingleDetailsPresenter from the stored Provider and passes it to the static injectPresenter,
 * which assigns the fragment's presenter field.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.singleDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleDetailsFragment_MembersInjector implements MembersInjector<SingleDetailsFragment> {
  private final Provider<SingleDetailsPresenter> presenterProvider;

  public SingleDetailsFragment_MembersInjector(
      Provider<SingleDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleDetailsFragment> create(
      Provider<SingleDetailsPresenter> presenterProvider) {
    return new SingleDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SingleDetailsFragment instance,
      SingleDetailsPresenter presenter) {
    // Direct field write, so presenter must not be private; injecting the same fragment twice
    // replaces the first presenter with whatever the Provider returned the second time.
    instance.presenter = presenter;
  }
}
