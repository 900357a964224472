/*
 * Dagger members injector for MenuFragment: each injectMembers call obtains one MenuPresenter from
 * the stored Provider and passes it to the static injectPresenter.
 */
package com.elnotec.android.presentation.ui.fragments.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<MenuPresenter> presenterProvider;

  public MenuFragment_MembersInjector(Provider<MenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<MenuPresenter> presenterProvider) {
    return new MenuFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MenuFragment instance, MenuPresenter presenter) {
    // Plain field write, so presenter must be package-visible, and a null instance throws
    // NullPointerException.
    instance.presenter = presenter;
  }
}
