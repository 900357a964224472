/*
 * Assembles GetCurrentWeatherByBoundsInteractor from six dependencies: an AerisApiRepository, a
 * BestCoordsFinder, a DbRepository, a Gson instance, Prefs and an Android Context. The factory
 * stores one Provider per dependency and does not resolve them until get() hands all six to
 * provideInstance. The parameter order is the same in the constructor, provideInstance, create and
 * newGetCurrentWeatherByBoundsInteractor: Aeris repository, coords finder, database repository,
 * Gson, Prefs, context. It must match the interactor constructor, and every get() yields a new
 * interactor.
 */
package com.elnotec.android.domain.usecase.interactor;

import android.content.Context;

import com.elnotec.android.domain.manager.BestCoordsFinder;
import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.AerisApiRepository;
import com.elnotec.android.domain.repository.DbRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentWeatherByBoundsInteractor_Factory implements Factory<GetCurrentWeatherByBoundsInteractor> {
  private final Provider<AerisApiRepository> aerisApiRepositoryProvider;

  private final Provider<BestCoordsFinder> bestCoordsFinderProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Named appContext but typed as a plain Context; whichever Context the graph binds is passed
   * through as given.
   */
  private final Provider<Context> appContextProvider;

  public GetCurrentWeatherByBoundsInteractor_Factory(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<BestCoordsFinder> bestCoordsFinderProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider, Provider<Context> appContextProvider) {
    this.aerisApiRepositoryProvider = aerisApiRepositoryProvider;
    this.bestCoordsFinderProvider = bestCoordsFinderProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GetCurrentWeatherByBoundsInteractor get() {
    return provideInstance(aerisApiRepositoryProvider, bestCoordsFinderProvider, dbRepositoryProvider, gsonProvider, prefsProvider, appContextProvider);
  }

  public static GetCurrentWeatherByBoundsInteractor provideInstance(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<BestCoordsFinder> bestCoordsFinderProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider, Provider<Context> appContextProvider) {
    // The six provider lookups happen in argument order on every call. If any provider throws, no
    // interactor is created and the providers after it in the list are not queried.
    return new GetCurrentWeatherByBoundsInteractor(aerisApiRepositoryProvider.get(), bestCoordsFinderProvider.get(), dbRepositoryProvider.get(), gsonProvider.get(), prefsProvider.get(), appContextProvider.get());
  }

  public static GetCurrentWeatherByBoundsInteractor_Factory create(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<BestCoordsFinder> bestCoordsFinderProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider, Provider<Context> appContextProvider) {
    return new GetCurrentWeatherByBoundsInteractor_Factory(aerisApiRepositoryProvider, bestCoordsFinderProvider, dbRepositoryProvider, gsonProvider, prefsProvider, appContextProvider);
  }

  /**
   * Lets tests or manual wiring build the interactor without providers, with the arguments in the
   * same order as the constructor.
   */
  public static GetCurrentWeatherByBoundsInteractor newGetCurrentWeatherByBoundsInteractor(
      AerisApiRepository aerisApiRepository, BestCoordsFinder bestCoordsFinder,
      DbRepository dbRepository, Gson gson, Prefs prefs, Context appContext) {
    return new GetCurrentWeatherByBoundsInteractor(aerisApiRepository, bestCoordsFinder, dbRepository, gson, prefs, appContext);
  }
}
