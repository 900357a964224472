/*
 * Registers GeneralSettingsFragment for dagger.android injection by installing a subcomponent and
 * placing its builder in the fragment injector factory map under the GeneralSettingsFragment
 * class.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent.class)
public abstract class BuilderModule_BindGeneralSettingsFragment {
  private BuilderModule_BindGeneralSettingsFragment() {}

  /**
   * Binding the same class key from a second module would put a duplicate entry in this map, which
   * Dagger rejects.
   */
  @Binds
  @IntoMap
  @FragmentKey(GeneralSettingsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(GeneralSettingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GeneralSettingsFragmentSubcomponent extends AndroidInjector<GeneralSettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GeneralSettingsFragment> {}
  }
}
