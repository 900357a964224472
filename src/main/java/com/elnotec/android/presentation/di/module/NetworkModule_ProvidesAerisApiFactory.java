/*
 * Builds the AerisApi binding from a Retrofit supplied by a Provider. provideInstance pulls the
 * Retrofit, and the proxy passes it to NetworkModule.providesAerisApi and refuses a null result.
 * This factory takes whatever Retrofit the injected Provider returns.
 */
package com.elnotec.android.presentation.di.module;

import com.elnotec.android.data.net.AerisApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAerisApiFactory implements Factory<AerisApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesAerisApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AerisApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AerisApi provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is queried on each call rather than once in the constructor, so
    // creating this factory does not yet create a Retrofit.
    return proxyProvidesAerisApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesAerisApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesAerisApiFactory(module, retrofitProvider);
  }

  public static AerisApi proxyProvidesAerisApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesAerisApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
