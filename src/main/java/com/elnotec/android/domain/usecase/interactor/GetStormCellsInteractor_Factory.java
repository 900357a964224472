/*
 * Creates GetStormCellsInteractor objects for a Dagger graph from the Aeris API repository, the
 * database repository and the preferences. create wraps three providers in a factory. Each get
 * call hands them to provideInstance, which takes one value from each provider and passes the
 * values to the interactor constructor. newGetStormCellsInteractor builds the same object from
 * values already in hand.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.AerisApiRepository;
import com.elnotec.android.domain.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStormCellsInteractor_Factory implements Factory<GetStormCellsInteractor> {
  private final Provider<AerisApiRepository> aerisApiRepositoryProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Keeps the providers without calling them, so wiring the factory resolves nothing.
   */
  public GetStormCellsInteractor_Factory(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<Prefs> prefsProvider) {
    this.aerisApiRepositoryProvider = aerisApiRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetStormCellsInteractor get() {
    // Returns a fresh interactor on every call, and any sharing of its dependencies is left to the
    // providers.
    return provideInstance(aerisApiRepositoryProvider, dbRepositoryProvider, prefsProvider);
  }

  public static GetStormCellsInteractor provideInstance(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<Prefs> prefsProvider) {
    // Arguments are evaluated left to right, so the two repositories are requested before Prefs.
    return new GetStormCellsInteractor(aerisApiRepositoryProvider.get(), dbRepositoryProvider.get(), prefsProvider.get());
  }

  public static GetStormCellsInteractor_Factory create(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<Prefs> prefsProvider) {
    return new GetStormCellsInteractor_Factory(aerisApiRepositoryProvider, dbRepositoryProvider, prefsProvider);
  }

  public static GetStormCellsInteractor newGetStormCellsInteractor(AerisApiRepository aerisApiRepository, DbRepository dbRepository, Prefs prefs) {
    return new GetStormCellsInteractor(aerisApiRepository, dbRepository, prefs);
  }
}
