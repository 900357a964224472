/*
 * Registers HostActivity for dagger.android injection. Unlike the fragment modules, this one puts
 * its subcomponent builder into the map of Activity injector factories under an ActivityKey.
 */
package com.elnotec.android.presentation.di.module;

import android.app.Activity;

import com.elnotec.android.presentation.ui.activity.HostActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BuilderModule_BindHostActivity.HostActivitySubcomponent.class)
public abstract class BuilderModule_BindHostActivity {
  private BuilderModule_BindHostActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(HostActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(HostActivitySubcomponent.Builder builder);

  /**
   * The subcomponent injects only HostActivity, and its builder receives the activity instance
   * before building.
   */
  @Subcomponent
  public interface HostActivitySubcomponent extends AndroidInjector<HostActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HostActivity> {}
  }
}
