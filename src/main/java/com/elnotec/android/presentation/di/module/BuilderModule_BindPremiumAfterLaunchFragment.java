/*
 * Registers PremiumAfterLaunchFragment for dagger.android injection. The module installs a
 * subcomponent and binds that subcomponent's builder into the support-library fragment injector
 * factory map, keyed by the PremiumAfterLaunchFragment class.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindPremiumAfterLaunchFragment.PremiumAfterLaunchFragmentSubcomponent.class)
public abstract class BuilderModule_BindPremiumAfterLaunchFragment {
  private BuilderModule_BindPremiumAfterLaunchFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PremiumAfterLaunchFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PremiumAfterLaunchFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PremiumAfterLaunchFragmentSubcomponent extends AndroidInjector<PremiumAfterLaunchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PremiumAfterLaunchFragment> {}
  }
}
