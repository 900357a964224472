/*
 * Creates RemoveFavoriteLocationInteractor objects for a Dagger graph from a database repository
 * and the preferences. create wraps both providers in a factory. Each get call passes them to
 * provideInstance, which takes one value from each and calls the interactor constructor, and
 * newRemoveFavoriteLocationInteractor does the same with values that are already built.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveFavoriteLocationInteractor_Factory implements Factory<RemoveFavoriteLocationInteractor> {
  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Stores both providers without calling either one.
   */
  public RemoveFavoriteLocationInteractor_Factory(Provider<DbRepository> dbRepositoryProvider,
      Provider<Prefs> prefsProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RemoveFavoriteLocationInteractor get() {
    // Builds a new interactor per call, and only the providers decide whether the repository and
    // Prefs instances are shared.
    return provideInstance(dbRepositoryProvider, prefsProvider);
  }

  public static RemoveFavoriteLocationInteractor provideInstance(
      Provider<DbRepository> dbRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new RemoveFavoriteLocationInteractor(dbRepositoryProvider.get(), prefsProvider.get());
  }

  public static RemoveFavoriteLocationInteractor_Factory create(
      Provider<DbRepository> dbRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new RemoveFavoriteLocationInteractor_Factory(dbRepositoryProvider, prefsProvider);
  }

  public static RemoveFavoriteLocationInteractor newRemoveFavoriteLocationInteractor(
      DbRepository dbRepository, Prefs prefs) {
    return new RemoveFavoriteLocationInteractor(dbRepository, prefs);
  }
}
