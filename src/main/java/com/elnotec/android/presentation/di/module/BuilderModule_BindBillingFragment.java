/*
 * Registers BillingFragment for dagger.android injection by installing a subcomponent and binding
 * its builder into the map of support-library fragment injector factories, keyed by the
 * BillingFragment class.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.premium.billing.BillingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindBillingFragment.BillingFragmentSubcomponent.class)
public abstract class BuilderModule_BindBillingFragment {
  private BuilderModule_BindBillingFragment() {}

  /**
   * When the fragment is injected, the lookup by its class yields this builder, which creates the
   * subcomponent that fills its members.
   */
  @Binds
  @IntoMap
  @FragmentKey(BillingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BillingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BillingFragmentSubcomponent extends AndroidInjector<BillingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BillingFragment> {}
  }
}
