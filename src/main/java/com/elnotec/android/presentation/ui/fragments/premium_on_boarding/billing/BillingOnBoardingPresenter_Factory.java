/*
 * Creates BillingOnBoardingPresenter instances from three Providers for prefs, router and the
 * subscription check use case. get() forwards the stored providers to the static provideInstance,
 * which resolves each one and calls the constructor; create builds a factory around the providers,
 * and newBillingOnBoardingPresenter constructs a presenter from values that are already resolved.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class BillingOnBoardingPresenter_Factory implements Factory<BillingOnBoardingPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider;

  public BillingOnBoardingPresenter_Factory(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.checkSubscribeUseCaseProvider = checkSubscribeUseCaseProvider;
  }

  @Override
  public BillingOnBoardingPresenter get() {
    // No caching: every get() resolves all three providers again and returns a new presenter.
    return provideInstance(prefsProvider, routerProvider, checkSubscribeUseCaseProvider);
  }

  public static BillingOnBoardingPresenter provideInstance(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    // Providers are resolved left to right in constructor parameter order; if one throws, the
    // later ones are not called and no presenter is built.
    return new BillingOnBoardingPresenter(prefsProvider.get(), routerProvider.get(), checkSubscribeUseCaseProvider.get());
  }

  public static BillingOnBoardingPresenter_Factory create(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    return new BillingOnBoardingPresenter_Factory(prefsProvider, routerProvider, checkSubscribeUseCaseProvider);
  }

  public static BillingOnBoardingPresenter newBillingOnBoardingPresenter(Prefs prefs,
      Router router, CheckSubscribeUseCase csuc) {
    return new BillingOnBoardingPresenter(prefs, router, csuc);
  }
}
