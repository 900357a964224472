/*
 * Fills a premium onboarding fragment's presenter field from a Provider: injectMembers asks the
 * provider for one presenter and hands it to the static injectPresenter, which writes it straight
 * into the fragment's field, so that field must be reachable from this package and cannot be
 * private.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PremiumOnBoardingFragment_MembersInjector implements MembersInjector<PremiumOnBoardingFragment> {
  private final Provider<PremiumOnBoardingPresenter> presenterProvider;

  public PremiumOnBoardingFragment_MembersInjector(
      Provider<PremiumOnBoardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PremiumOnBoardingFragment> create(
      Provider<PremiumOnBoardingPresenter> presenterProvider) {
    return new PremiumOnBoardingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PremiumOnBoardingFragment instance) {
    // Each injection makes a fresh get() call; whether fragments share one presenter depends only
    // on the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PremiumOnBoardingFragment instance, PremiumOnBoardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
