/*
 * Creates SubscriptionStatusInteractor objects for a Dagger graph from one SntApiRepository
 * provider. get routes through provideInstance, which pulls a repository from the provider each
 * time, while newSubscriptionStatusInteractor accepts a repository that is already built.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.repository.SntApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionStatusInteractor_Factory implements Factory<SubscriptionStatusInteractor> {
  private final Provider<SntApiRepository> repositoryProvider;

  public SubscriptionStatusInteractor_Factory(Provider<SntApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionStatusInteractor get() {
    // Every call yields a separate interactor, and any sharing of the repository comes from the
    // provider, not from this factory.
    return provideInstance(repositoryProvider);
  }

  public static SubscriptionStatusInteractor provideInstance(
      Provider<SntApiRepository> repositoryProvider) {
    return new SubscriptionStatusInteractor(repositoryProvider.get());
  }

  public static SubscriptionStatusInteractor_Factory create(
      Provider<SntApiRepository> repositoryProvider) {
    return new SubscriptionStatusInteractor_Factory(repositoryProvider);
  }

  public static SubscriptionStatusInteractor newSubscriptionStatusInteractor(
      SntApiRepository repository) {
    return new SubscriptionStatusInteractor(repository);
  }
}
