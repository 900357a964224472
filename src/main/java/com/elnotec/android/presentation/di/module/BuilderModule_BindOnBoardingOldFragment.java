/*
 * Registers OnBoardingOldFragment for dagger.android injection by installing a subcomponent and
 * binding its builder into the support-library fragment injector factory map under the
 * OnBoardingOldFragment class key.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindOnBoardingOldFragment.OnBoardingOldFragmentSubcomponent.class)
public abstract class BuilderModule_BindOnBoardingOldFragment {
  private BuilderModule_BindOnBoardingOldFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(OnBoardingOldFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OnBoardingOldFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent serves only OnBoardingOldFragment. The map lookup by the fragment's runtime
   * class returns its builder, which then fills the fragment's members.
   */
  @Subcomponent
  public interface OnBoardingOldFragmentSubcomponent extends AndroidInjector<OnBoardingOldFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnBoardingOldFragment> {}
  }
}
