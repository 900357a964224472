/*
 * Provides GetClientConfigurationInteractor instances for injection, each wrapping one
 * SntApiRepository. get(), provideInstance and newGetClientConfigurationInteractor all end in the
 * same constructor call. A change to the interactor's constructor signature must therefore be
 * mirrored in both static builders.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.repository.SntApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClientConfigurationInteractor_Factory implements Factory<GetClientConfigurationInteractor> {
  private final Provider<SntApiRepository> repositoryProvider;

  public GetClientConfigurationInteractor_Factory(Provider<SntApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetClientConfigurationInteractor get() {
    return provideInstance(repositoryProvider);
  }

  /**
   * Resolves the repository on every invocation, so repeated calls return distinct interactors.
   */
  public static GetClientConfigurationInteractor provideInstance(
      Provider<SntApiRepository> repositoryProvider) {
    return new GetClientConfigurationInteractor(repositoryProvider.get());
  }

  public static GetClientConfigurationInteractor_Factory create(
      Provider<SntApiRepository> repositoryProvider) {
    return new GetClientConfigurationInteractor_Factory(repositoryProvider);
  }

  public static GetClientConfigurationInteractor newGetClientConfigurationInteractor(
      SntApiRepository repository) {
    return new GetClientConfigurationInteractor(repository);
  }
}
