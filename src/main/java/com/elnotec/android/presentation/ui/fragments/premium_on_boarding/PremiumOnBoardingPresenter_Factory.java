/*
 * Builds PremiumOnBoardingPresenter instances from four Providers held in fields. get() delegates
 * to the static provideInstance, which calls get() on each provider in a fixed order (prefs,
 * router, client configuration use case, subscription check use case) and passes the results to
 * the presenter constructor. create wraps the providers in a new factory, while
 * newPremiumOnBoardingPresenter skips providers altogether and takes dependencies that are already
 * resolved.
 */
package com.elnotec.android.presentation.ui.fragments.premium_on_boarding;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase;
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class PremiumOnBoardingPresenter_Factory implements Factory<PremiumOnBoardingPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider;

  private final Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider;

  public PremiumOnBoardingPresenter_Factory(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.getClientConfigurationUseCaseProvider = getClientConfigurationUseCaseProvider;
    this.checkSubscribeUseCaseProvider = checkSubscribeUseCaseProvider;
  }

  @Override
  public PremiumOnBoardingPresenter get() {
    // Every call builds a new presenter and nothing is cached here, though the providers
    // themselves may hand back shared objects.
    return provideInstance(prefsProvider, routerProvider, getClientConfigurationUseCaseProvider, checkSubscribeUseCaseProvider);
  }

  public static PremiumOnBoardingPresenter provideInstance(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    // Argument order must match the presenter constructor's parameter order; the four get() calls
    // run left to right, so a provider that throws stops the later ones from being asked and no
    // presenter is built.
    return new PremiumOnBoardingPresenter(prefsProvider.get(), routerProvider.get(), getClientConfigurationUseCaseProvider.get(), checkSubscribeUseCaseProvider.get());
  }

  public static PremiumOnBoardingPresenter_Factory create(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    return new PremiumOnBoardingPresenter_Factory(prefsProvider, routerProvider, getClientConfigurationUseCaseProvider, checkSubscribeUseCaseProvider);
  }

  /**
   * Takes resolved dependencies rather than providers, so no provider lookups happen; gccuc and
   * csuc sit in the same positions as the client configuration and subscription check use cases in
   * provideInstance.
   */
  public static PremiumOnBoardingPresenter newPremiumOnBoardingPresenter(Prefs prefs,
      Router router, GetClientConfigurationUseCase gccuc, CheckSubscribeUseCase csuc) {
    return new PremiumOnBoardingPresenter(prefs, router, gccuc, csuc);
  }
}
