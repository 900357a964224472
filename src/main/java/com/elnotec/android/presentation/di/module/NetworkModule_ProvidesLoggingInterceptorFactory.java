/*
 * Supplies the logging interceptor by calling NetworkModule.providesLoggingInterceptor on every
 * get(). Nothing is cached here, so each get() builds a new interceptor. The static create and
 * provideInstance methods work without a factory instance.
 */
package com.elnotec.android.presentation.di.module;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces the logging interceptor; it takes no dependencies.
 */
public final class NetworkModule_ProvidesLoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }

  public static Interceptor provideInstance(NetworkModule module) {
    return proxyProvidesLoggingInterceptor(module);
  }

  public static NetworkModule_ProvidesLoggingInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesLoggingInterceptorFactory(module);
  }

  public static Interceptor proxyProvidesLoggingInterceptor(NetworkModule instance) {
    // The module returns an HttpLoggingInterceptor typed as Interceptor. A null result would throw
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.providesLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
