/*
 * Registers MapFragment for dagger.android injection by installing a subcomponent whose builder is
 * bound into the fragment injector factory map under the MapFragment class key.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.map.MapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindMapFragment.MapFragmentSubcomponent.class)
public abstract class BuilderModule_BindMapFragment {
  private BuilderModule_BindMapFragment() {}

  /**
   * The key must be MapFragment itself, because the injector lookup goes by the fragment's exact
   * runtime class.
   */
  @Binds
  @IntoMap
  @FragmentKey(MapFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MapFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapFragment> {}
  }
}
