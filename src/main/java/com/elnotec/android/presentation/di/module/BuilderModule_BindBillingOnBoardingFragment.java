/*
 * Registers BillingOnBoardingFragment for dagger.android injection. A subcomponent is installed,
 * and its builder is bound into the map of support-library fragment injector factories under that
 * fragment's class key.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindBillingOnBoardingFragment.BillingOnBoardingFragmentSubcomponent.class)
public abstract class BuilderModule_BindBillingOnBoardingFragment {
  /**
   * The private constructor keeps the module from being instantiated, since only its declarations
   * are read.
   */
  private BuilderModule_BindBillingOnBoardingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(BillingOnBoardingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BillingOnBoardingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BillingOnBoardingFragmentSubcomponent extends AndroidInjector<BillingOnBoardingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillingOnBoardingFragment> {}
  }
}
