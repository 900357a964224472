/*
 * Registers PremiumFragment for dagger.android injection by installing a subcomponent whose
 * builder is bound into the fragment injector factory map under the PremiumFragment class.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindPremiumFragment.PremiumFragmentSubcomponent.class)
public abstract class BuilderModule_BindPremiumFragment {
  private BuilderModule_BindPremiumFragment() {}

  /**
   * The lookup uses the fragment's exact class, so a subclass of PremiumFragment would not match
   * this entry.
   */
  @Binds
  @IntoMap
  @FragmentKey(PremiumFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PremiumFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PremiumFragmentSubcomponent extends AndroidInjector<PremiumFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PremiumFragment> {}
  }
}
