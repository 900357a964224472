/*
 * Copies a DispatchingAndroidInjector into App's activityInjector field. Whether App receives a
 * new or a shared dispatcher depends on the provider passed in. The static injectActivityInjector
 * lets a caller assign a dispatcher it already holds, with no provider involved.
 */
package com.elnotec.android.presentation;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets App's activity dispatcher, read from the provider on every injectMembers().
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    return new App_MembersInjector(activityInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

  public static void injectActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    // A direct field write works here because a Kotlin lateinit property exposes its backing field
    // with the property's own public visibility.
    instance.activityInjector = activityInjector;
  }
}
