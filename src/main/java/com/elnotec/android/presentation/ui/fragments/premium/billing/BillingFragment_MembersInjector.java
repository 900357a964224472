/*
 * Injects a BillingPresenter into a BillingFragment. create wraps a Provider of the presenter, and
 * injectMembers fetches one presenter per call and writes it through injectPresenter.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
  private final Provider<BillingPresenter> presenterProvider;

  public BillingFragment_MembersInjector(Provider<BillingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BillingFragment> create(
      Provider<BillingPresenter> presenterProvider) {
    return new BillingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillingFragment instance) {
    // A fresh get runs on each injection; the fragment keeps whichever instance the provider
    // returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BillingFragment instance, BillingPresenter presenter) {
    instance.presenter = presenter;
  }
}
