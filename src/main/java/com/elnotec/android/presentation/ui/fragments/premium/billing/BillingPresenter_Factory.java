/*
 * Produces BillingPresenter objects from a Prefs, a Router and a CheckSubscribeUseCase, each
 * reached through a Provider. get hands the three stored providers to provideInstance, which
 * resolves them and constructs the presenter. newBillingPresenter does the same construction from
 * plain values.
 */
package com.elnotec.android.presentation.ui.fragments.premium.billing;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class BillingPresenter_Factory implements Factory<BillingPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider;

  public BillingPresenter_Factory(Provider<Prefs> prefsProvider, Provider<Router> routerProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.checkSubscribeUseCaseProvider = checkSubscribeUseCaseProvider;
  }

  @Override
  public BillingPresenter get() {
    return provideInstance(prefsProvider, routerProvider, checkSubscribeUseCaseProvider);
  }

  public static BillingPresenter provideInstance(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider, Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    // Makes a new presenter per call. The providers are read in the order Prefs, Router,
    // CheckSubscribeUseCase, and a failing get stops construction.
    return new BillingPresenter(prefsProvider.get(), routerProvider.get(), checkSubscribeUseCaseProvider.get());
  }

  public static BillingPresenter_Factory create(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider, Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    // Only stores the providers; none of them is asked for a value until get runs.
    return new BillingPresenter_Factory(prefsProvider, routerProvider, checkSubscribeUseCaseProvider);
  }

  public static BillingPresenter newBillingPresenter(Prefs prefs, Router router,
      CheckSubscribeUseCase csuc) {
    return new BillingPresenter(prefs, router, csuc);
  }
}
