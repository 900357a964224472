/*
 * Supplies BestLightningsFinderImpl objects to Dagger, taking the application Context and a Gson
 * instance from two providers. get() delegates to provideInstance, which reads both providers at
 * call time, so each request yields a new object built from whatever the providers currently
 * return.
 */
package com.elnotec.android.data.manager;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestLightningsFinderImpl_Factory implements Factory<BestLightningsFinderImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public BestLightningsFinderImpl_Factory(Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BestLightningsFinderImpl get() {
    return provideInstance(appContextProvider, gsonProvider);
  }

  public static BestLightningsFinderImpl provideInstance(Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider) {
    // Context is requested before Gson, and an exception from either provider stops construction.
    return new BestLightningsFinderImpl(appContextProvider.get(), gsonProvider.get());
  }

  public static BestLightningsFinderImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider) {
    return new BestLightningsFinderImpl_Factory(appContextProvider, gsonProvider);
  }

  /**
   * Static, so it ignores any stored providers and builds straight from the given values.
   */
  public static BestLightningsFinderImpl newBestLightningsFinderImpl(Context appContext,
      Gson gson) {
    return new BestLightningsFinderImpl(appContext, gson);
  }
}
