/*
 * Sets a billing onboarding fragment's presenter: injectMembers pulls one presenter from the held
 * Provider and passes it to the static injectPresenter, which assigns it directly to the
 * fragment's non-private field.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingOnBoardingFragment_MembersInjector implements MembersInjector<BillingOnBoardingFragment> {
  private final Provider<BillingOnBoardingPresenter> presenterProvider;

  public BillingOnBoardingFragment_MembersInjector(
      Provider<BillingOnBoardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillingOnBoardingFragment> create(
      Provider<BillingOnBoardingPresenter> presenterProvider) {
    return new BillingOnBoardingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillingOnBoardingFragment instance) {
    // Calling this again on the same fragment replaces any presenter already set with whatever the
    // provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      BillingOnBoardingFragment instance, BillingOnBoardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
