/*
 * Produces a Retrofit through NetworkModule.providesSntRetrofit, feeding it an OkHttpClient and a
 * Gson taken from providers at call time. The instance path (get) and the static path
 * (provideInstance, then the proxy) end in the same module call, and a null return is turned into
 * an exception.
 */
package com.elnotec.android.presentation.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSntRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores only the module and the two providers; nothing is resolved until get is called.
   */
  public NetworkModule_ProvidesSntRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // Resolves both providers on every call, so each request may build a new Retrofit unless the
    // providers or the module reuse instances.
    return proxyProvidesSntRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvidesSntRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidesSntRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit proxyProvidesSntRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    return Preconditions.checkNotNull(instance.providesSntRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
