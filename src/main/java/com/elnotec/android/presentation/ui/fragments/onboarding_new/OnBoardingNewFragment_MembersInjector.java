/*
 * Fills the newPresenter field of an OnBoardingNewFragment with an OnBoardingNewPresenter taken
 * from a Provider. create wraps the provider, and injectMembers pulls one presenter per call and
 * hands it to the static setter.
 */
package com.elnotec.android.presentation.ui.fragments.onboarding_new;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingNewFragment_MembersInjector implements MembersInjector<OnBoardingNewFragment> {
  private final Provider<OnBoardingNewPresenter> newPresenterProvider;

  public OnBoardingNewFragment_MembersInjector(Provider<OnBoardingNewPresenter> newPresenterProvider) {
    this.newPresenterProvider = newPresenterProvider;
  }

  public static MembersInjector<OnBoardingNewFragment> create(Provider<OnBoardingNewPresenter> newPresenterProvider) {
    return new OnBoardingNewFragment_MembersInjector(newPresenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingNewFragment instance) {
    // Calls get on every injection, so each fragment receives whatever the provider returns at
    // that moment.
    injectNewPresenter(instance, newPresenterProvider.get());
  }

  public static void injectNewPresenter(OnBoardingNewFragment instance,
      OnBoardingNewPresenter newPresenter) {
    instance.newPresenter = newPresenter;
  }
}
