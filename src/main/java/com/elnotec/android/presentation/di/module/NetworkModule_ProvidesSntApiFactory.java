/*
 * Provides the SntApi binding: the held NetworkModule turns a Retrofit, fetched from the injected
 * provider, into an SntApi through providesSntApi. A null result is rejected with an exception.
 */
package com.elnotec.android.presentation.di.module;

import com.elnotec.android.data.net.SntApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSntApiFactory implements Factory<SntApi> {
  private final NetworkModule module;

  /**
   * Held as a Provider, not a Retrofit, so the Retrofit is resolved on each get rather than when
   * the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesSntApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SntApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SntApi provideInstance(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvidesSntApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSntApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSntApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static SntApi proxyProvidesSntApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesSntApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
