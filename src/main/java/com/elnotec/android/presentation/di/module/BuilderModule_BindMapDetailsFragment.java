/*
 * Registers MapDetailsFragment for dagger.android injection. A subcomponent is installed, and its
 * builder is bound into the support-library fragment injector factory map under the
 * MapDetailsFragment class.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindMapDetailsFragment.MapDetailsFragmentSubcomponent.class)
public abstract class BuilderModule_BindMapDetailsFragment {
  /**
   * The private constructor keeps the module from ever being instantiated, since only its
   * declarations are read.
   */
  private BuilderModule_BindMapDetailsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MapDetailsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MapDetailsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MapDetailsFragmentSubcomponent extends AndroidInjector<MapDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapDetailsFragment> {}
  }
}
