/*
 * Creates GetFutureWeatherHourlyByCoordInteractor objects from an AerisApiRepository, a
 * DbRepository, a Gson instance and Prefs, each reached through a Provider. Building the factory
 * only records the providers. get() forwards them to provideInstance, which resolves all four and
 * returns a new interactor every time. The dependency list and its order match the current-weather
 * hourly factory, but the two build different interactor types and keep separate provider fields.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.AerisApiRepository;
import com.elnotec.android.domain.repository.DbRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFutureWeatherHourlyByCoordInteractor_Factory implements Factory<GetFutureWeatherHourlyByCoordInteractor> {
  private final Provider<AerisApiRepository> aerisApiRepositoryProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Prefs> prefsProvider;

  public GetFutureWeatherHourlyByCoordInteractor_Factory(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    this.aerisApiRepositoryProvider = aerisApiRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Delegating keeps a single construction site, shared with the static path.
   */
  @Override
  public GetFutureWeatherHourlyByCoordInteractor get() {
    return provideInstance(aerisApiRepositoryProvider, dbRepositoryProvider, gsonProvider, prefsProvider);
  }

  public static GetFutureWeatherHourlyByCoordInteractor provideInstance(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    // All four providers are queried on each call in argument order. The providers decide how the
    // returned dependencies are scoped.
    return new GetFutureWeatherHourlyByCoordInteractor(aerisApiRepositoryProvider.get(), dbRepositoryProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  public static GetFutureWeatherHourlyByCoordInteractor_Factory create(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    return new GetFutureWeatherHourlyByCoordInteractor_Factory(aerisApiRepositoryProvider, dbRepositoryProvider, gsonProvider, prefsProvider);
  }

  /**
   * Direct construction for callers that already hold the four dependencies, without any Provider
   * in between.
   */
  public static GetFutureWeatherHourlyByCoordInteractor newGetFutureWeatherHourlyByCoordInteractor(
      AerisApiRepository aerisApiRepository, DbRepository dbRepository, Gson gson, Prefs prefs) {
    return new GetFutureWeatherHourlyByCoordInteractor(aerisApiRepository, dbRepository, gson, prefs);
  }
}
