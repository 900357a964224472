/*
 * Builds DbRepositoryImpl objects for Dagger from a provider of the application Context.
 */
package com.elnotec.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbRepositoryImpl_Factory implements Factory<DbRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  public DbRepositoryImpl_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DbRepositoryImpl get() {
    return provideInstance(appContextProvider);
  }

  public static DbRepositoryImpl provideInstance(Provider<Context> appContextProvider) {
    // The Context is fetched here at build time, not when the factory is created, so create() can
    // run before the Context binding is asked for a value.
    return new DbRepositoryImpl(appContextProvider.get());
  }

  public static DbRepositoryImpl_Factory create(Provider<Context> appContextProvider) {
    return new DbRepositoryImpl_Factory(appContextProvider);
  }

  public static DbRepositoryImpl newDbRepositoryImpl(Context context) {
    return new DbRepositoryImpl(context);
  }
}
