/*
 * Gives a PremiumFragment its presenter. The injector keeps a Provider of PremiumPresenter, and
 * each injectMembers call fetches one presenter and stores it through injectPresenter.
 */
package com.elnotec.android.presentation.ui.fragments.premium;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  private final Provider<PremiumPresenter> presenterProvider;

  public PremiumFragment_MembersInjector(Provider<PremiumPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PremiumFragment> create(
      Provider<PremiumPresenter> presenterProvider) {
    return new PremiumFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PremiumFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so callers that already hold a presenter can set the field without building an
   * injector.
   */
  public static void injectPresenter(PremiumFragment instance, PremiumPresenter presenter) {
    instance.presenter = presenter;
  }
}
