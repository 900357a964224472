/*
 * Creates GetAllFavoriteLocationsInteractor objects from two dependencies, a DbRepository and
 * Prefs, each held as a Provider. Both providers are read only when get() runs, and every call
 * produces a fresh interactor.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllFavoriteLocationsInteractor_Factory implements Factory<GetAllFavoriteLocationsInteractor> {
  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public GetAllFavoriteLocationsInteractor_Factory(Provider<DbRepository> dbRepositoryProvider,
      Provider<Prefs> prefsProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetAllFavoriteLocationsInteractor get() {
    return provideInstance(dbRepositoryProvider, prefsProvider);
  }

  public static GetAllFavoriteLocationsInteractor provideInstance(
      Provider<DbRepository> dbRepositoryProvider, Provider<Prefs> prefsProvider) {
    // Java evaluates constructor arguments left to right, so the database repository is requested
    // before Prefs. The argument order must match the interactor constructor's (DbRepository,
    // Prefs) signature.
    return new GetAllFavoriteLocationsInteractor(dbRepositoryProvider.get(), prefsProvider.get());
  }

  public static GetAllFavoriteLocationsInteractor_Factory create(
      Provider<DbRepository> dbRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new GetAllFavoriteLocationsInteractor_Factory(dbRepositoryProvider, prefsProvider);
  }

  /**
   * Direct-construction path for callers that already hold both dependencies.
   */
  public static GetAllFavoriteLocationsInteractor newGetAllFavoriteLocationsInteractor(
      DbRepository dbRepository, Prefs prefs) {
    return new GetAllFavoriteLocationsInteractor(dbRepository, prefs);
  }
}
