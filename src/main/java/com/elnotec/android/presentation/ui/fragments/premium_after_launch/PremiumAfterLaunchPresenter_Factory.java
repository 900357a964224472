/*
 * Builds PremiumAfterLaunchPresenter objects from Prefs, Router, CheckSubscribeUseCase and
 * GetClientConfigurationUseCase, each kept as a Provider. get passes the four providers to
 * provideInstance, which resolves them left to right and constructs a new presenter. create makes
 * the factory, and newPremiumAfterLaunchPresenter constructs directly from values.
 */
package com.elnotec.android.presentation.ui.fragments.premium_after_launch;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase;
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class PremiumAfterLaunchPresenter_Factory implements Factory<PremiumAfterLaunchPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  /**
   * CheckSubscribeUseCase comes before GetClientConfigurationUseCase here, the reverse of
   * PremiumPresenter_Factory, so the two use cases must not be swapped when copying code between
   * them.
   */
  private final Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider;

  private final Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public PremiumAfterLaunchPresenter_Factory(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.checkSubscribeUseCaseProvider = checkSubscribeUseCaseProvider;
    this.getClientConfigurationUseCaseProvider = getClientConfigurationUseCaseProvider;
  }

  @Override
  public PremiumAfterLaunchPresenter get() {
    return provideInstance(prefsProvider, routerProvider, checkSubscribeUseCaseProvider, getClientConfigurationUseCaseProvider);
  }

  public static PremiumAfterLaunchPresenter provideInstance(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider) {
    // Every call yields a new presenter. If a provider throws, the providers before it have
    // already been asked and no presenter is returned.
    return new PremiumAfterLaunchPresenter(prefsProvider.get(), routerProvider.get(), checkSubscribeUseCaseProvider.get(), getClientConfigurationUseCaseProvider.get());
  }

  public static PremiumAfterLaunchPresenter_Factory create(Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider) {
    return new PremiumAfterLaunchPresenter_Factory(prefsProvider, routerProvider, checkSubscribeUseCaseProvider, getClientConfigurationUseCaseProvider);
  }

  public static PremiumAfterLaunchPresenter newPremiumAfterLaunchPresenter(Prefs prefs,
      Router router, CheckSubscribeUseCase csuc, GetClientConfigurationUseCase gccuc) {
    // csuc is the CheckSubscribeUseCase and gccuc the GetClientConfigurationUseCase, passed third
    // and fourth.
    return new PremiumAfterLaunchPresenter(prefs, router, csuc, gccuc);
  }
}
