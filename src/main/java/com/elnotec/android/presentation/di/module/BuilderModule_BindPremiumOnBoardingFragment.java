/*
 * Tells dagger.android how to inject PremiumOnBoardingFragment. It declares a subcomponent for
 * that fragment and binds the subcomponent's builder as an AndroidInjector factory. That factory
 * goes into the fragment-keyed multibinding map, where injection of a fragment of this class finds
 * it by class.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindPremiumOnBoardingFragment.PremiumOnBoardingFragmentSubcomponent.class)
public abstract class BuilderModule_BindPremiumOnBoardingFragment {

  /**
   * Never instantiated; the module only carries abstract bindings.
   */
  private BuilderModule_BindPremiumOnBoardingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PremiumOnBoardingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PremiumOnBoardingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PremiumOnBoardingFragmentSubcomponent extends AndroidInjector<PremiumOnBoardingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PremiumOnBoardingFragment> {}
  }
}
