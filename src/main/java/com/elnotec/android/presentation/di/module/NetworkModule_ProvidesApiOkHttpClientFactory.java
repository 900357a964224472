/*
 * Supplies the OkHttpClient binding by taking the interceptor from its provider and passing it to
 * NetworkModule.providesApiOkHttpClient. The factory stores no result, so each get() builds a
 * fresh client through the module. The static create and provideInstance methods let callers work
 * without an existing factory.
 */
package com.elnotec.android.presentation.di.module;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the OkHttpClient from the interceptor provider, asked on every get().
 */
public final class NetworkModule_ProvidesApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesApiOkHttpClientFactory(NetworkModule module, Provider<Interceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module, Provider<Interceptor> loggingInterceptorProvider) {
    // The interceptor is resolved here rather than in the constructor, so the provider is not
    // touched until a client is actually requested.
    return proxyProvidesApiOkHttpClient(module, loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesApiOkHttpClientFactory create(NetworkModule module, Provider<Interceptor> loggingInterceptorProvider) {
    return new NetworkModule_ProvidesApiOkHttpClientFactory(module, loggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvidesApiOkHttpClient(NetworkModule instance, Interceptor loggingInterceptor) {
    // If the module returns null, this throws NullPointerException with the given message instead
    // of passing null into the graph.
    return Preconditions.checkNotNull(instance.providesApiOkHttpClient(loggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
