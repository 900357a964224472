/*
 * Supplies SntApiRepositoryImpl objects to Dagger from a provider of the SntApi network client.
 */
package com.elnotec.android.data.repository;

import com.elnotec.android.data.net.SntApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SntApiRepositoryImpl_Factory implements Factory<SntApiRepositoryImpl> {
  private final Provider<SntApi> apiProvider;

  public SntApiRepositoryImpl_Factory(Provider<SntApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SntApiRepositoryImpl get() {
    return provideInstance(apiProvider);
  }

  /**
   * Static, so callers with their own provider can build an instance without a factory object, and
   * the provider is queried once per call with its value passed straight to the constructor.
   */
  public static SntApiRepositoryImpl provideInstance(Provider<SntApi> apiProvider) {
    return new SntApiRepositoryImpl(apiProvider.get());
  }

  public static SntApiRepositoryImpl_Factory create(Provider<SntApi> apiProvider) {
    return new SntApiRepositoryImpl_Factory(apiProvider);
  }

  public static SntApiRepositoryImpl newSntApiRepositoryImpl(SntApi api) {
    return new SntApiRepositoryImpl(api);
  }
}
