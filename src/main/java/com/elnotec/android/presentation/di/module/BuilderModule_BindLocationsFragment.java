/*
 * Registers LocationsFragment for dagger.android injection by installing a subcomponent and keying
 * its builder into the fragment injector factory map with the LocationsFragment class.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindLocationsFragment.LocationsFragmentSubcomponent.class)
public abstract class BuilderModule_BindLocationsFragment {
  private BuilderModule_BindLocationsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LocationsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LocationsFragmentSubcomponent.Builder builder);

  /**
   * When a LocationsFragment is injected, the builder from the map seeds it and builds this
   * subcomponent, which fills the fragment's injected members.
   */
  @Subcomponent
  public interface LocationsFragmentSubcomponent extends AndroidInjector<LocationsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationsFragment> {}
  }
}
