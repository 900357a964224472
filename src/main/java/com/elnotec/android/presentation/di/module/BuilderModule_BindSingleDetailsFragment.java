/*
 * Connects SingleDetailsFragment to dagger.android injection. A subcomponent for the fragment is
 * declared here, and its builder becomes the AndroidInjector factory stored under
 * SingleDetailsFragment.class in the fragment injector map.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindSingleDetailsFragment.SingleDetailsFragmentSubcomponent.class)
public abstract class BuilderModule_BindSingleDetailsFragment {

  private BuilderModule_BindSingleDetailsFragment() {}

  /**
   * Lookup uses the fragment's runtime class, so the key here must be exactly
   * SingleDetailsFragment.class.
   */
  @Binds
  @IntoMap
  @FragmentKey(SingleDetailsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SingleDetailsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SingleDetailsFragmentSubcomponent extends AndroidInjector<SingleDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SingleDetailsFragment> {}
  }
}
