/*
 * Registers MenuFragment for dagger.android injection by installing a subcomponent and binding its
 * builder into the support-library fragment injector factory map, keyed by MenuFragment.
 */
package com.elnotec.android.presentation.di.module;

import android.support.v4.app.Fragment;

import com.elnotec.android.presentation.ui.fragments.menu.MenuFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindMenuFragment.MenuFragmentSubcomponent.class)
public abstract class BuilderModule_BindMenuFragment {
  private BuilderModule_BindMenuFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MenuFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MenuFragmentSubcomponent.Builder builder);

  /**
   * Each injection builds a new subcomponent through this builder, seeded with the MenuFragment
   * being injected.
   */
  @Subcomponent
  public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MenuFragment> {}
  }
}
