/*
 * Builds GetFavoriteLocationInteractor from a single DbRepository supplied through a Provider.
 * get() resolves that provider on each call and constructs a new interactor. Two injections of the
 * interactor therefore receive separate objects, even when they share one repository.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFavoriteLocationInteractor_Factory implements Factory<GetFavoriteLocationInteractor> {
  private final Provider<DbRepository> dbRepositoryProvider;

  public GetFavoriteLocationInteractor_Factory(Provider<DbRepository> dbRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public GetFavoriteLocationInteractor get() {
    return provideInstance(dbRepositoryProvider);
  }

  public static GetFavoriteLocationInteractor provideInstance(
      Provider<DbRepository> dbRepositoryProvider) {
    return new GetFavoriteLocationInteractor(dbRepositoryProvider.get());
  }

  public static GetFavoriteLocationInteractor_Factory create(
      Provider<DbRepository> dbRepositoryProvider) {
    return new GetFavoriteLocationInteractor_Factory(dbRepositoryProvider);
  }

  /**
   * Constructor shortcut that needs no Provider, for callers holding a DbRepository directly.
   */
  public static GetFavoriteLocationInteractor newGetFavoriteLocationInteractor(
      DbRepository dbRepository) {
    return new GetFavoriteLocationInteractor(dbRepository);
  }
}
