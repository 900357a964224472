/*
 * Builds BestCoordsFinderImpl objects for Dagger from two providers, one for the application
 * Context and one for Gson. Every get() call pulls a value from each provider and passes both to a
 * new instance, so nothing is cached here, and any sharing comes from how the providers are
 * scoped.
 */
package com.elnotec.android.data.manager;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestCoordsFinderImpl_Factory implements Factory<BestCoordsFinderImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<Gson> gsonProvider;

  public BestCoordsFinderImpl_Factory(Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BestCoordsFinderImpl get() {
    return provideInstance(appContextProvider, gsonProvider);
  }

  public static BestCoordsFinderImpl provideInstance(Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider) {
    return new BestCoordsFinderImpl(appContextProvider.get(), gsonProvider.get());
  }

  public static BestCoordsFinderImpl_Factory create(Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider) {
    return new BestCoordsFinderImpl_Factory(appContextProvider, gsonProvider);
  }

  /**
   * Static, so it skips the providers and serves callers that already hold a Context and a Gson.
   */
  public static BestCoordsFinderImpl newBestCoordsFinderImpl(Context appContext, Gson gson) {
    return new BestCoordsFinderImpl(appContext, gson);
  }
}
