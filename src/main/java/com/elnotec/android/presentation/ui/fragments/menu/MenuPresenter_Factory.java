/*
 * Dagger factory for MenuPresenter that stores providers for a Router, Prefs and a
 * CheckSubscribeUseCase. get hands them to the static provideInstance, which resolves all three
 * and builds a new presenter on every call; create wraps providers without resolving them, and
 * newMenuPresenter builds a presenter from values already in hand.
 */
package com.elnotec.android.presentation.ui.fragments.menu;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MenuPresenter_Factory implements Factory<MenuPresenter> {
  private final Provider<Router> routerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider;

  public MenuPresenter_Factory(
      Provider<Router> routerProvider,
      Provider<Prefs> prefsProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    // Stores references only; a null provider is not checked here and fails later in
    // provideInstance.
    this.routerProvider = routerProvider;
    this.prefsProvider = prefsProvider;
    this.checkSubscribeUseCaseProvider = checkSubscribeUseCaseProvider;
  }

  @Override
  public MenuPresenter get() {
    return provideInstance(routerProvider, prefsProvider, checkSubscribeUseCaseProvider);
  }

  public static MenuPresenter provideInstance(Provider<Router> routerProvider,
      Provider<Prefs> prefsProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    // Providers are asked left to right, router first, then prefs, then the use case; if one
    // throws, the later ones are not queried and no presenter is returned.
    return new MenuPresenter(routerProvider.get(), prefsProvider.get(), checkSubscribeUseCaseProvider.get());
  }

  public static MenuPresenter_Factory create(Provider<Router> routerProvider,
      Provider<Prefs> prefsProvider,
      Provider<CheckSubscribeUseCase> checkSubscribeUseCaseProvider) {
    return new MenuPresenter_Factory(routerProvider, prefsProvider, checkSubscribeUseCaseProvider);
  }

  public static MenuPresenter newMenuPresenter(Router router, Prefs prefs,
      CheckSubscribeUseCase checkSubscribeUseCase) {
    return new MenuPresenter(router, prefs, checkSubscribeUseCase);
  }
}
