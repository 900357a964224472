/*
 * Sets a weather settings fragment's presenter: injectMembers obtains one from the held Provider
 * and the static injectPresenter stores it directly in the fragment's field, so that field cannot
 * be private.
 */
package com.elnotec.android.presentation.ui.fragments.settings.weather;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeatherSettingsFragment_MembersInjector implements MembersInjector<WeatherSettingsFragment> {
  private final Provider<WeatherSettingsPresenter> presenterProvider;

  public WeatherSettingsFragment_MembersInjector(
      Provider<WeatherSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeatherSettingsFragment> create(
      Provider<WeatherSettingsPresenter> presenterProvider) {
    return new WeatherSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeatherSettingsFragment instance) {
    // The provider is queried on every injection, so each call may yield a different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      WeatherSettingsFragment instance, WeatherSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
