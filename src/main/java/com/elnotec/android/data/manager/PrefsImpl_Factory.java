/*
 * Creates PrefsImpl objects for Dagger from a single provider of the application Context. Each
 * get() call reads the provider again and constructs a new PrefsImpl, while create() only wraps
 * the provider and builds nothing until get() runs.
 */
package com.elnotec.android.data.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsImpl_Factory implements Factory<PrefsImpl> {
  private final Provider<Context> appContextProvider;

  public PrefsImpl_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PrefsImpl get() {
    return provideInstance(appContextProvider);
  }

  public static PrefsImpl provideInstance(Provider<Context> appContextProvider) {
    return new PrefsImpl(appContextProvider.get());
  }

  public static PrefsImpl_Factory create(Provider<Context> appContextProvider) {
    return new PrefsImpl_Factory(appContextProvider);
  }

  public static PrefsImpl newPrefsImpl(Context appContext) {
    return new PrefsImpl(appContext);
  }
}
