/*
 * Supplies CreateTokenInteractor instances to Dagger, each built around an SntApiRepository. get()
 * delegates to the static provideInstance, which resolves the repository provider at call time
 * rather than when the factory is built, so the factory can exist before the repository is ready.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.repository.SntApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTokenInteractor_Factory implements Factory<CreateTokenInteractor> {
  private final Provider<SntApiRepository> repositoryProvider;

  public CreateTokenInteractor_Factory(Provider<SntApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTokenInteractor get() {
    return provideInstance(repositoryProvider);
  }

  public static CreateTokenInteractor provideInstance(
      Provider<SntApiRepository> repositoryProvider) {
    return new CreateTokenInteractor(repositoryProvider.get());
  }

  /**
   * Static entry used to wire the factory from a provider; it stores the provider without calling
   * it.
   */
  public static CreateTokenInteractor_Factory create(
      Provider<SntApiRepository> repositoryProvider) {
    return new CreateTokenInteractor_Factory(repositoryProvider);
  }

  public static CreateTokenInteractor newCreateTokenInteractor(SntApiRepository repository) {
    return new CreateTokenInteractor(repository);
  }
}
