/*
 * Writes a PremiumAfterLaunchPresenter into the presenter field of a PremiumAfterLaunchFragment.
 * The injector holds a Provider, and injectMembers fetches one presenter per call and passes it to
 * the static injectPresenter.
 */
package com.elnotec.android.presentation.ui.fragments.premium_after_launch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumAfterLaunchFragment_MembersInjector implements MembersInjector<PremiumAfterLaunchFragment> {
  private final Provider<PremiumAfterLaunchPresenter> presenterProvider;

  public PremiumAfterLaunchFragment_MembersInjector(
      Provider<PremiumAfterLaunchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PremiumAfterLaunchFragment> create(
      Provider<PremiumAfterLaunchPresenter> presenterProvider) {
    return new PremiumAfterLaunchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PremiumAfterLaunchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PremiumAfterLaunchFragment instance,
      PremiumAfterLaunchPresenter presenter) {
    // A plain field write with no null check, so the field must be visible within this package.
    instance.presenter = presenter;
  }
}
