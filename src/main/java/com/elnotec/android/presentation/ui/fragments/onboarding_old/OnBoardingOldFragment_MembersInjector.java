/*
 * Sets the presenter field of an OnBoardingOldFragment from a Provider of OnBoardingOldPresenter.
 * injectMembers asks the provider once per call and passes the result to the static
 * injectPresenter.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_old;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingOldFragment_MembersInjector implements MembersInjector<OnBoardingOldFragment> {
  private final Provider<OnBoardingOldPresenter> presenterProvider;

  public OnBoardingOldFragment_MembersInjector(Provider<OnBoardingOldPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingOldFragment> create(
      Provider<OnBoardingOldPresenter> presenterProvider) {
    return new OnBoardingOldFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingOldFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnBoardingOldFragment instance, OnBoardingOldPresenter presenter) {
    // The field is assigned directly from this class, so it cannot be private; a null presenter is
    // stored as is.
    instance.presenter = presenter;
  }
}
