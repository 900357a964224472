/*
 * Creates PremiumPresenter objects from four dependencies: Prefs, Router,
 * GetClientConfigurationUseCase and CheckSubscribeUseCase, each held as a Provider. get passes the
 * stored providers to the static provideInstance, which resolves them and calls the constructor.
 * create builds the factory, and newPremiumPresenter builds a presenter from values already in
 * hand.
 */
package com.elnotec.android.presentation.ui.fragments.premium;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase;
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class PremiumPresenter_Factory implements Factory<PremiumPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  /**
   * Stored third, matching the third constructor parameter; PremiumAfterLaunchPresenter_Factory
   * takes the two use cases the other way round.
   */
  private final Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider;

  private final Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider;

  public PremiumPresenter_Factory(Provider<Prefs> prefsProvider, Provider<Router> routerProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.getClientConfigurationUseCaseProvider = getClientConfigurationUseCaseProvider;
    this.checkSubscribeUseCaseProvider = checkSubscribeUseCaseProvider;
  }

  @Override
  public PremiumPresenter get() {
    return provideInstance(prefsProvider, routerProvider, getClientConfigurationUseCaseProvider, checkSubscribeUseCaseProvider);
  }

  public static PremiumPresenter provideInstance(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    // Providers are asked in argument order, left to right, and a new presenter is made on every
    // call. If any get throws, the earlier results are dropped and nothing is returned.
    return new PremiumPresenter(prefsProvider.get(), routerProvider.get(), getClientConfigurationUseCaseProvider.get(), checkSubscribeUseCaseProvider.get());
  }

  public static PremiumPresenter_Factory create(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    return new PremiumPresenter_Factory(prefsProvider, routerProvider, getClientConfigurationUseCaseProvider, checkSubscribeUseCaseProvider);
  }

  public static PremiumPresenter newPremiumPresenter(Prefs prefs, Router router,
      GetClientConfigurationUseCase gccuc, CheckSubscribeUseCase csuc) {
    // Here gccuc is the GetClientConfigurationUseCase and csuc the CheckSubscribeUseCase, passed
    // in that order.
    return new PremiumPresenter(prefs, router, gccuc, csuc);
  }
}
