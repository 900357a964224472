/*
 * Supplies GetCurrentWeatherHourlyByCoordInteractor objects built from an AerisApiRepository, a
 * DbRepository, Gson and Prefs. The same four dependencies, in the same order, pass through the
 * constructor, provideInstance, create and newGetCurrentWeatherHourlyByCoordInteractor. Adding or
 * reordering a dependency means editing all four signatures together with the interactor's
 * constructor.
 */
package com.elnotec.android.domain.usecase.interactor;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.AerisApiRepository;
import com.elnotec.android.domain.repository.DbRepository;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentWeatherHourlyByCoordInteractor_Factory implements Factory<GetCurrentWeatherHourlyByCoordInteractor> {
  private final Provider<AerisApiRepository> aerisApiRepositoryProvider;

  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Prefs> prefsProvider;

  public GetCurrentWeatherHourlyByCoordInteractor_Factory(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    this.aerisApiRepositoryProvider = aerisApiRepositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Hands the stored providers to the static builder, so the instance and static paths share one
   * construction site.
   */
  @Override
  public GetCurrentWeatherHourlyByCoordInteractor get() {
    return provideInstance(aerisApiRepositoryProvider, dbRepositoryProvider, gsonProvider, prefsProvider);
  }

  public static GetCurrentWeatherHourlyByCoordInteractor provideInstance(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    // Each call resolves all four providers afresh. Whether the same repository or Gson object
    // comes back each time is up to those providers, not this factory.
    return new GetCurrentWeatherHourlyByCoordInteractor(aerisApiRepositoryProvider.get(), dbRepositoryProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  /**
   * Wraps the providers without calling them, so this can run before the dependencies themselves
   * are available.
   */
  public static GetCurrentWeatherHourlyByCoordInteractor_Factory create(
      Provider<AerisApiRepository> aerisApiRepositoryProvider,
      Provider<DbRepository> dbRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<Prefs> prefsProvider) {
    return new GetCurrentWeatherHourlyByCoordInteractor_Factory(aerisApiRepositoryProvider, dbRepositoryProvider, gsonProvider, prefsProvider);
  }

  public static GetCurrentWeatherHourlyByCoordInteractor newGetCurrentWeatherHourlyByCoordInteractor(
      AerisApiRepository aerisApiRepository, DbRepository dbRepository, Gson gson, Prefs prefs) {
    return new GetCurrentWeatherHourlyByCoordInteractor(aerisApiRepository, dbRepository, gson, prefs);
  }
}
