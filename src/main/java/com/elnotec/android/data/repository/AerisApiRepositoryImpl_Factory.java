/*
 * Supplies AerisApiRepositoryImpl objects to Dagger, wrapping a provider of the AerisApi network
 * client. The factory holds only that provider, and get() resolves it through provideInstance on
 * each call and hands the result to a fresh repository, so this class never reuses a repository.
 */
package com.elnotec.android.data.repository;

import com.elnotec.android.data.net.AerisApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AerisApiRepositoryImpl_Factory implements Factory<AerisApiRepositoryImpl> {
  private final Provider<AerisApi> apiProvider;

  public AerisApiRepositoryImpl_Factory(Provider<AerisApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AerisApiRepositoryImpl get() {
    return provideInstance(apiProvider);
  }

  public static AerisApiRepositoryImpl provideInstance(Provider<AerisApi> apiProvider) {
    return new AerisApiRepositoryImpl(apiProvider.get());
  }

  public static AerisApiRepositoryImpl_Factory create(Provider<AerisApi> apiProvider) {
    return new AerisApiRepositoryImpl_Factory(apiProvider);
  }

  public static AerisApiRepositoryImpl newAerisApiRepositoryImpl(AerisApi api) {
    return new AerisApiRepositoryImpl(api);
  }
}
