/*
 * Fills the injectable fields of an already constructed HostActivity from five Dagger providers:
 * the support-library fragment injector, its presenter, preferences, a Cicerone Router and the
 * NavigatorHolder. injectMembers resolves each provider once and hands the value to a matching
 * static setter, which assigns the field directly. For that to compile, those fields must be
 * visible within this package. The activity exists before injection, so its code must not rely on
 * these fields until injectMembers has run.
 */
package com.elnotec.android.presentation.ui.activity;

import android.support.v4.app.Fragment;

import com.elnotec.android.domain.manager.Prefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class HostActivity_MembersInjector implements MembersInjector<HostActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<HostActivityPresenter> mPresenterProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public HostActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<HostActivityPresenter> mPresenterProvider,
      Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<HostActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<HostActivityPresenter> mPresenterProvider,
      Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new HostActivity_MembersInjector(
        fragmentInjectorProvider,
        mPresenterProvider,
        prefsProvider,
        routerProvider,
        navigatorHolderProvider);
  }

  /**
   * Fields are set in declaration order, each from a new provider call. If a provider throws, the
   * fields before it stay assigned and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(HostActivity instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  /**
   * Each static setter can also be called on its own with a value obtained elsewhere, assigning
   * just that one field and overwriting whatever it held.
   */
  public static void injectFragmentInjector(
      HostActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectMPresenter(HostActivity instance, HostActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectPrefs(HostActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectRouter(HostActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectNavigatorHolder(HostActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
