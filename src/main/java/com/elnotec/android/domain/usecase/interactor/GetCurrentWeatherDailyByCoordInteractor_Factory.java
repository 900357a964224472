/*
 * Produces GetCurrentWeatherDailyByCoordInteractor instances from four dependencies: an
 * AerisApiRepository, a DbRepository, a Gson instance and Prefs. Each dependency is kept as a
 * Provider and resolved only when get() runs, so building the factory calls no provider. Every
 * call to get() builds a separate interactor.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.AerisApiRepository;
import com.elnotec.android.domain.repository.DbRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentWeatherDailyByCoordInteractor_Factory implements Factory<GetCurrentWeatherDailyByCoordInteractor> {
  private final Provider<AerisApiRepository> aerisApiRepositoryProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Only stores the four providers; nothing is checked or resolved here.
   */
  public GetCurrentWeatherDailyByCoordInteractor_Factory(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    this.aerisApiRepositoryProvider = aerisApiRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GetCurrentWeatherDailyByCoordInteractor get() {
    return provideInstance(aerisApiRepositoryProvider, dbRepositoryProvider, gsonProvider, prefsProvider);
  }

  public static GetCurrentWeatherDailyByCoordInteractor provideInstance(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    // Providers are queried left to right: Aeris repository, database repository, Gson, then
    // Prefs. A failure in an earlier one stops the later lookups and the construction.
    return new GetCurrentWeatherDailyByCoordInteractor(aerisApiRepositoryProvider.get(), dbRepositoryProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  public static GetCurrentWeatherDailyByCoordInteractor_Factory create(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    return new GetCurrentWeatherDailyByCoordInteractor_Factory(aerisApiRepositoryProvider, dbRepositoryProvider, gsonProvider, prefsProvider);
  }

  /**
   * Bypasses providers when all four dependencies are already at hand, using the same argument
   * order.
   */
  public static GetCurrentWeatherDailyByCoordInteractor newGetCurrentWeatherDailyByCoordInteractor(
      AerisApiRepository aerisApiRepository, DbRepository dbRepository, Gson gson, Prefs prefs) {
    return new GetCurrentWeatherDailyByCoordInteractor(aerisApiRepository, dbRepository, gson, prefs);
  }
}
