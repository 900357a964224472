/*
 * Creates GetLightningsInteractor objects for a Dagger graph from four dependencies: the Aeris API
 * repository, the database repository, the best-lightnings finder and the preferences. The graph
 * keeps one factory made by create. Each get call passes the stored providers to provideInstance,
 * which asks each provider for a value and hands the values to the interactor constructor.
 * newGetLightningsInteractor builds the same object from values the caller already holds.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.manager.BestLightningsFinder;
import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.AerisApiRepository;
import com.elnotec.android.domain.repository.DbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLightningsInteractor_Factory implements Factory<GetLightningsInteractor> {
  private final Provider<AerisApiRepository> aerisApiRepositoryProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<BestLightningsFinder> bestLightningsFinderProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Only stores the providers, so no provider is called while the factory is being wired.
   */
  public GetLightningsInteractor_Factory(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<BestLightningsFinder> bestLightningsFinderProvider,
      Provider<Prefs> prefsProvider) {
    this.aerisApiRepositoryProvider = aerisApiRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.bestLightningsFinderProvider = bestLightningsFinderProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetLightningsInteractor get() {
    // Each call constructs a new interactor, and whether its dependencies are shared between calls
    // depends only on what each provider returns.
    return provideInstance(aerisApiRepositoryProvider, dbRepositoryProvider, bestLightningsFinderProvider, prefsProvider);
  }

  public static GetLightningsInteractor provideInstance(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<BestLightningsFinder> bestLightningsFinderProvider,
      Provider<Prefs> prefsProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in order from the
    // Aeris repository to Prefs.
    return new GetLightningsInteractor(aerisApiRepositoryProvider.get(), dbRepositoryProvider.get(), bestLightningsFinderProvider.get(), prefsProvider.get());
  }

  public static GetLightningsInteractor_Factory create(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider,
      Provider<BestLightningsFinder> bestLightningsFinderProvider,
      Provider<Prefs> prefsProvider) {
    return new GetLightningsInteractor_Factory(aerisApiRepositoryProvider, dbRepositoryProvider, bestLightningsFinderProvider, prefsProvider);
  }

  public static GetLightningsInteractor newGetLightningsInteractor(AerisApiRepository aerisApiRepository, DbRepository dbRepository, BestLightningsFinder bestLightningsFinder, Prefs prefs) {
    return new GetLightningsInteractor(aerisApiRepository, dbRepository, bestLightningsFinder, prefs);
  }
}
