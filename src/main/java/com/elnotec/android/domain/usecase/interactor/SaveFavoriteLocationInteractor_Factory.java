/*
 * Creates SaveFavoriteLocationInteractor objects for a Dagger graph from a single database
 * repository provider. get goes through provideInstance, which takes one repository from the
 * provider per call, and newSaveFavoriteLocationInteractor takes a repository directly.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveFavoriteLocationInteractor_Factory implements Factory<SaveFavoriteLocationInteractor> {
  private final Provider<DbRepository> dbRepositoryProvider;

  public SaveFavoriteLocationInteractor_Factory(Provider<DbRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public SaveFavoriteLocationInteractor get() {
    // A new interactor is made on every call, even if the provider hands back the same repository
    // each time.
    return provideInstance(dbRepositoryProvider);
  }

  public static SaveFavoriteLocationInteractor provideInstance(
      Provider<DbRepository> dbRepositoryProvider) {
    return new SaveFavoriteLocationInteractor(dbRepositoryProvider.get());
  }

  public static SaveFavoriteLocationInteractor_Factory create(
      Provider<DbRepository> dbRepositoryProvider) {
    return new SaveFavoriteLocationInteractor_Factory(dbRepositoryProvider);
  }

  public static SaveFavoriteLocationInteractor newSaveFavoriteLocationInteractor(
      DbRepository dbRepository) {
    return new SaveFavoriteLocationInteractor(dbRepository);
  }
}
