/*
 * Builds HostActivityPresenter instances for Dagger from five providers: preferences, a Cicerone
 * Router, and the client-version, token-creation and subscription-status use cases. The instance
 * method get hands the stored providers to the static provideInstance. provideInstance resolves
 * every provider and passes the results to the presenter constructor, so each get call produces a
 * new presenter. create wraps a set of providers in a factory, while newHostActivityPresenter
 * skips providers and takes dependencies that are already resolved.
 */
package com.elnotec.android.presentation.ui.activity;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.CreateTokenUseCase;
import com.elnotec.android.domain.usecase.GetClientVersionUseCase;
import com.elnotec.android.domain.usecase.SubscriptionStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class HostActivityPresenter_Factory implements Factory<HostActivityPresenter> {
  /**
   * Providers are kept unresolved here, so building the factory fetches nothing; each dependency
   * is looked up only when get runs, and again on every later get.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetClientVersionUseCase> getClientVersionUseCaseProvider;

  private final Provider<CreateTokenUseCase> createTokenUseCaseProvider;

  private final Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider;

  public HostActivityPresenter_Factory(
      Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetClientVersionUseCase> getClientVersionUseCaseProvider,
      Provider<CreateTokenUseCase> createTokenUseCaseProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.getClientVersionUseCaseProvider = getClientVersionUseCaseProvider;
    this.createTokenUseCaseProvider = createTokenUseCaseProvider;
    this.subscriptionStatusUseCaseProvider = subscriptionStatusUseCaseProvider;
  }

  @Override
  public HostActivityPresenter get() {
    return provideInstance(
        prefsProvider,
        routerProvider,
        getClientVersionUseCaseProvider,
        createTokenUseCaseProvider,
        subscriptionStatusUseCaseProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in this order: prefs,
   * router, client version, token, subscription status. If one of them throws, the later ones are
   * never queried and no presenter is built.
   */
  public static HostActivityPresenter provideInstance(
      Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetClientVersionUseCase> getClientVersionUseCaseProvider,
      Provider<CreateTokenUseCase> createTokenUseCaseProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider) {
    return new HostActivityPresenter(
        prefsProvider.get(),
        routerProvider.get(),
        getClientVersionUseCaseProvider.get(),
        createTokenUseCaseProvider.get(),
        subscriptionStatusUseCaseProvider.get());
  }

  public static HostActivityPresenter_Factory create(
      Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetClientVersionUseCase> getClientVersionUseCaseProvider,
      Provider<CreateTokenUseCase> createTokenUseCaseProvider,
      Provider<SubscriptionStatusUseCase> subscriptionStatusUseCaseProvider) {
    return new HostActivityPresenter_Factory(
        prefsProvider,
        routerProvider,
        getClientVersionUseCaseProvider,
        createTokenUseCaseProvider,
        subscriptionStatusUseCaseProvider);
  }

  /**
   * Takes values instead of providers and passes them straight to the constructor in the same
   * order, so no provider lookup happens on this path.
   */
  public static HostActivityPresenter newHostActivityPresenter(
      Prefs prefs,
      Router router,
      GetClientVersionUseCase getClientVersionUseCase,
      CreateTokenUseCase createTokenUseCase,
      SubscriptionStatusUseCase subscriptionStatusUseCase) {
    return new HostActivityPresenter(
        prefs, router, getClientVersionUseCase, createTokenUseCase, subscriptionStatusUseCase);
  }
}
