/*
 * Turns an SntApiRepository provider into GetClientVersionInteractor instances on demand. The
 * factory does not change after construction: its single provider field is final, and get() does
 * nothing beyond what the provider's own get() does.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.repository.SntApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClientVersionInteractor_Factory implements Factory<GetClientVersionInteractor> {
  private final Provider<SntApiRepository> repositoryProvider;

  public GetClientVersionInteractor_Factory(Provider<SntApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetClientVersionInteractor get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * A new interactor is built per call, so callers that need one shared instance must scope or
   * cache it outside this method.
   */
  public static GetClientVersionInteractor provideInstance(
      Provider<SntApiRepository> repositoryProvider) {
    return new GetClientVersionInteractor(repositoryProvider.get());
  }

  public static GetClientVersionInteractor_Factory create(
      Provider<SntApiRepository> repositoryProvider) {
    return new GetClientVersionInteractor_Factory(repositoryProvider);
  }

  public static GetClientVersionInteractor newGetClientVersionInteractor(
      SntApiRepository repository) {
    return new GetClientVersionInteractor(repository);
  }
}
