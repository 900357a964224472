/*
 * Registers LocationPermissionFragment for dagger.android injection. The module installs a
 * subcomponent and binds that subcomponent's builder into the support-library fragment injector
 * factory map, keyed by the LocationPermissionFragment class.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.class)
public abstract class BuilderModule_BindLocationPermissionFragment {
  private BuilderModule_BindLocationPermissionFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LocationPermissionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LocationPermissionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LocationPermissionFragmentSubcomponent extends AndroidInjector<LocationPermissionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LocationPermissionFragment> {}
  }
}
