/*
 * Registers WeatherSettingsFragment for dagger.android injection by declaring its subcomponent and
 * binding that subcomponent's builder, under the fragment's class key, into the map of Fragment
 * injector factories.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindWeatherSettingsFragment.WeatherSettingsFragmentSubcomponent.class)
public abstract class BuilderModule_BindWeatherSettingsFragment {

  private BuilderModule_BindWeatherSettingsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(WeatherSettingsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WeatherSettingsFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules, so the fragment gets its dependencies from the enclosing
   * component, plus its own instance seeded through Builder.
   */
  @Subcomponent
  public interface WeatherSettingsFragmentSubcomponent extends AndroidInjector<WeatherSettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WeatherSettingsFragment> {}
  }
}
