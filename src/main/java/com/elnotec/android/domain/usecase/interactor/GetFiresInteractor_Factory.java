/*
 * Produces GetFiresInteractor instances wired with an AerisApiRepository, a DbRepository and
 * Prefs. Unlike the weather factories alongside it, it uses no Gson provider. The factory resolves
 * its three providers only when get() is called and creates a fresh interactor each time.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.AerisApiRepository;
import com.elnotec.android.domain.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFiresInteractor_Factory implements Factory<GetFiresInteractor> {
  private final Provider<AerisApiRepository> aerisApiRepositoryProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public GetFiresInteractor_Factory(Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.aerisApiRepositoryProvider = aerisApiRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetFiresInteractor get() {
    return provideInstance(aerisApiRepositoryProvider, dbRepositoryProvider, prefsProvider);
  }

  public static GetFiresInteractor provideInstance(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Prefs> prefsProvider) {
    // Dependencies are requested in the order Aeris repository, database repository, Prefs,
    // matching the interactor constructor. If one provider throws, the later ones are not called.
    return new GetFiresInteractor(aerisApiRepositoryProvider.get(), dbRepositoryProvider.get(), prefsProvider.get());
  }

  /**
   * Keeps the providers unresolved, so the graph can wire this factory before the dependencies
   * exist.
   */
  public static GetFiresInteractor_Factory create(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new GetFiresInteractor_Factory(aerisApiRepositoryProvider, dbRepositoryProvider, prefsProvider);
  }

  public static GetFiresInteractor newGetFiresInteractor(AerisApiRepository aerisApiRepository,
      DbRepository dbRepository, Prefs prefs) {
    return new GetFiresInteractor(aerisApiRepository, dbRepository, prefs);
  }
}
