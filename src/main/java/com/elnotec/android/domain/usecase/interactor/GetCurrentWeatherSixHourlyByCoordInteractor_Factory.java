/*
 * Creates GetCurrentWeatherSixHourlyByCoordInteractor instances for dependency injection. It holds
 * providers for an AerisApiRepository, a DbRepository, a Gson instance and Prefs, and waits until
 * get() to look any of them up. Each call returns a new interactor. The factory itself keeps no
 * cache or mutable state, since all four fields are final and set once in the constructor.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.AerisApiRepository;
import com.elnotec.android.domain.repository.DbRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentWeatherSixHourlyByCoordInteractor_Factory implements Factory<GetCurrentWeatherSixHourlyByCoordInteractor> {
  private final Provider<AerisApiRepository> aerisApiRepositoryProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * This argument order is fixed and reused by create, so callers must pass the providers as Aeris
   * repository, database repository, Gson, Prefs.
   */
  public GetCurrentWeatherSixHourlyByCoordInteractor_Factory(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    this.aerisApiRepositoryProvider = aerisApiRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetCurrentWeatherSixHourlyByCoordInteractor get() {
    return provideInstance(aerisApiRepositoryProvider, dbRepositoryProvider, gsonProvider, prefsProvider);
  }

  public static GetCurrentWeatherSixHourlyByCoordInteractor provideInstance(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    // Lookups run in argument order. An exception from any provider propagates out of get() and no
    // interactor is returned.
    return new GetCurrentWeatherSixHourlyByCoordInteractor(aerisApiRepositoryProvider.get(), dbRepositoryProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  public static GetCurrentWeatherSixHourlyByCoordInteractor_Factory create(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    return new GetCurrentWeatherSixHourlyByCoordInteractor_Factory(aerisApiRepositoryProvider, dbRepositoryProvider, gsonProvider, prefsProvider);
  }

  /**
   * Manual construction path for callers that already own the four dependencies.
   */
  public static GetCurrentWeatherSixHourlyByCoordInteractor newGetCurrentWeatherSixHourlyByCoordInteractor(
      AerisApiRepository aerisApiRepository, DbRepository dbRepository, Gson gson, Prefs prefs) {
    return new GetCurrentWeatherSixHourlyByCoordInteractor(aerisApiRepository, dbRepository, gson, prefs);
  }
}
