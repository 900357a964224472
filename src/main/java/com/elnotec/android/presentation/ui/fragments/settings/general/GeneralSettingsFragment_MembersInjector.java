/*
 * Gives a general settings fragment its presenter: injectMembers resolves one presenter from the
 * stored Provider and the static injectPresenter assigns it to the fragment's non-private field.
 */
package com.elnotec.android.presentation.ui.fragments.settings.general;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingsFragment_MembersInjector implements MembersInjector<GeneralSettingsFragment> {
  private final Provider<GeneralSettingsPresenter> presenterProvider;

  public GeneralSettingsFragment_MembersInjector(
      Provider<GeneralSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GeneralSettingsFragment> create(
      Provider<GeneralSettingsPresenter> presenterProvider) {
    return new GeneralSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GeneralSettingsFragment instance) {
    // One provider lookup per injection; injecting the same fragment twice overwrites the first
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      GeneralSettingsFragment instance, GeneralSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
