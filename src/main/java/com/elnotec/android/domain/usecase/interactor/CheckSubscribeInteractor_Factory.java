/*
 * Builds a CheckSubscribeInteractor for Dagger injection from an SntApiRepository source. The
 * factory keeps only the repository provider. Each get() call asks that provider for a repository
 * and wraps it in a new interactor, so nothing is cached here and any sharing depends on the
 * provider's own scope.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.repository.SntApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckSubscribeInteractor_Factory implements Factory<CheckSubscribeInteractor> {
  private final Provider<SntApiRepository> repositoryProvider;

  public CheckSubscribeInteractor_Factory(Provider<SntApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckSubscribeInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static CheckSubscribeInteractor provideInstance(
      Provider<SntApiRepository> repositoryProvider) {
    return new CheckSubscribeInteractor(repositoryProvider.get());
  }

  public static CheckSubscribeInteractor_Factory create(
      Provider<SntApiRepository> repositoryProvider) {
    return new CheckSubscribeInteractor_Factory(repositoryProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold a repository instance.
   */
  public static CheckSubscribeInteractor newCheckSubscribeInteractor(SntApiRepository repository) {
    return new CheckSubscribeInteractor(repository);
  }
}
