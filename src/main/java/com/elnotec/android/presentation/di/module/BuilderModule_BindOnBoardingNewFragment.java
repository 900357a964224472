/*
 * Registers OnBoardingNewFragment for dagger.android injection. The module installs a subcomponent
 * and binds its builder into the fragment injector factory map under the OnBoardingNewFragment
 * class.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindOnBoardingNewFragment.OnBoardingNewFragmentSubcomponent.class)
public abstract class BuilderModule_BindOnBoardingNewFragment {
  private BuilderModule_BindOnBoardingNewFragment() {}

  /**
   * Because the entry is keyed by class, a second module binding OnBoardingNewFragment would
   * create a duplicate map key, which Dagger rejects.
   */
  @Binds
  @IntoMap
  @FragmentKey(OnBoardingNewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OnBoardingNewFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OnBoardingNewFragmentSubcomponent extends AndroidInjector<OnBoardingNewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnBoardingNewFragment> {}
  }
}
