/*
 * Builds MapPresenter instances from sixteen providers; the constructor and create only store the
 * providers, and nothing is resolved until get runs. get delegates to provideInstance, which calls
 * get on every provider once and passes the results to the MapPresenter constructor in a fixed
 * positional order. newMapPresenter serves callers that already hold the sixteen dependencies and
 * want to skip providers altogether. The factory keeps no state besides its final provider fields,
 * so one factory can serve any number of get calls.
 */
package com.elnotec.android.presentation.ui.fragments.map;

import android.content.Context;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.GetAllFavoriteLocationsUseCase;
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherByBoundsUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherDailyByCoordUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherHourlyByCoordUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase;
import com.elnotec.android.domain.usecase.GetFavoriteLocationUseCase;
import com.elnotec.android.domain.usecase.GetFiresUseCase;
import com.elnotec.android.domain.usecase.GetLightningsUseCase;
import com.elnotec.android.domain.usecase.GetStormCellsUseCase;
import com.elnotec.android.domain.usecase.RemoveFavoriteLocationUseCase;
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase;
import com.elnotec.android.presentation.ui.manager.WeatherConditionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  /**
   * Supplies the first constructor argument; each field below keeps the same position in the
   * parameter lists of the constructor, create, provideInstance and the MapPresenter call, so a
   * new dependency has to be added at the matching place in all of them.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetCurrentWeatherByBoundsUseCase> getCurrentWeatherByBoundsProvider;

  private final Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider;

  private final Provider<GetCurrentWeatherHourlyByCoordUseCase> getCurrentWeatherHourlyByCoordUseCaseProvider;

  private final Provider<GetCurrentWeatherSixHourlyByCoordUseCase> getCurrentWeatherSixHourlyByCoordUseCaseProvider;

  /**
   * Prefs and the WeatherConditionMapper sit between the weather use cases and the
   * favourite-location ones, which is where MapPresenter's constructor receives them.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<WeatherConditionMapper> weatherConditionMapperProvider;

  /**
   * The four favourite-location providers run in the order get-all, get-one, save, remove,
   * matching the MapPresenter call.
   */
  private final Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider;

  private final Provider<GetFavoriteLocationUseCase> getFavoriteLocationUseCaseProvider;

  private final Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider;

  private final Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider;

  private final Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider;

  /**
   * Fire, storm-cell and lightning providers close the list and are read last, after the client
   * configuration provider.
   */
  private final Provider<GetFiresUseCase> getFiresUseCaseProvider;

  private final Provider<GetStormCellsUseCase> getStormCellsUseCaseProvider;

  private final Provider<GetLightningsUseCase> getLightningsUseCaseProvider;

  /**
   * Only stores the references; no provider is called here, so building the factory cannot fail on
   * a dependency. A null provider is not rejected and would surface only as a NullPointerException
   * when get runs.
   */
  public MapPresenter_Factory(Provider<Context> appContextProvider,
      Provider<Router> routerProvider,
      Provider<GetCurrentWeatherByBoundsUseCase> getCurrentWeatherByBoundsProvider,
      Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider,
      Provider<GetCurrentWeatherHourlyByCoordUseCase> getCurrentWeatherHourlyByCoordUseCaseProvider,
      Provider<GetCurrentWeatherSixHourlyByCoordUseCase> getCurrentWeatherSixHourlyByCoordUseCaseProvider,
      Provider<Prefs> prefsProvider,
      Provider<WeatherConditionMapper> weatherConditionMapperProvider,
      Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider,
      Provider<GetFavoriteLocationUseCase> getFavoriteLocationUseCaseProvider,
      Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider,
      Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider,
      Provider<GetFiresUseCase> getFiresUseCaseProvider,
      Provider<GetStormCellsUseCase> getStormCellsUseCaseProvider,
      Provider<GetLightningsUseCase> getLightningsUseCaseProvider) {
    // Assignments follow parameter order; the fields are final, so the providers cannot change
    // after construction and every later get call reads the same references.
    this.appContextProvider = appContextProvider;
    this.routerProvider = routerProvider;
    this.getCurrentWeatherByBoundsProvider = getCurrentWeatherByBoundsProvider;
    this.getCurrentWeatherDailyByCoordUseCaseProvider = getCurrentWeatherDailyByCoordUseCaseProvider;
    this.getCurrentWeatherHourlyByCoordUseCaseProvider = getCurrentWeatherHourlyByCoordUseCaseProvider;
    this.getCurrentWeatherSixHourlyByCoordUseCaseProvider = getCurrentWeatherSixHourlyByCoordUseCaseProvider;
    this.prefsProvider = prefsProvider;
    this.weatherConditionMapperProvider = weatherConditionMapperProvider;
    this.getAllFavoriteLocationsUseCaseProvider = getAllFavoriteLocationsUseCaseProvider;
    this.getFavoriteLocationUseCaseProvider = getFavoriteLocationUseCaseProvider;
    this.saveFavoriteLocationUseCaseProvider = saveFavoriteLocationUseCaseProvider;
    this.removeFavoriteLocationUseCaseProvider = removeFavoriteLocationUseCaseProvider;
    this.getClientConfigurationUseCaseProvider = getClientConfigurationUseCaseProvider;
    this.getFiresUseCaseProvider = getFiresUseCaseProvider;
    this.getStormCellsUseCaseProvider = getStormCellsUseCaseProvider;
    this.getLightningsUseCaseProvider = getLightningsUseCaseProvider;
  }

  /**
   * Implementing the Factory contract is what lets this object be used wherever a Provider of
   * MapPresenter is expected.
   */
  @Override
  public MapPresenter get() {
    return provideInstance(appContextProvider, routerProvider, getCurrentWeatherByBoundsProvider, getCurrentWeatherDailyByCoordUseCaseProvider, getCurrentWeatherHourlyByCoordUseCaseProvider, getCurrentWeatherSixHourlyByCoordUseCaseProvider, prefsProvider, weatherConditionMapperProvider, getAllFavoriteLocationsUseCaseProvider, getFavoriteLocationUseCaseProvider, saveFavoriteLocationUseCaseProvider, removeFavoriteLocationUseCaseProvider, getClientConfigurationUseCaseProvider, getFiresUseCaseProvider, getStormCellsUseCaseProvider, getLightningsUseCaseProvider);
  }

  /**
   * Static, so it can be called with providers other than the stored ones. Java evaluates the
   * arguments left to right, so appContextProvider.get runs first and
   * getLightningsUseCaseProvider.get last; if any get throws, the later providers are not called
   * and no presenter is built.
   */
  public static MapPresenter provideInstance(Provider<Context> appContextProvider,
      Provider<Router> routerProvider,
      Provider<GetCurrentWeatherByBoundsUseCase> getCurrentWeatherByBoundsProvider,
      Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider,
      Provider<GetCurrentWeatherHourlyByCoordUseCase> getCurrentWeatherHourlyByCoordUseCaseProvider,
      Provider<GetCurrentWeatherSixHourlyByCoordUseCase> getCurrentWeatherSixHourlyByCoordUseCaseProvider,
      Provider<Prefs> prefsProvider,
      Provider<WeatherConditionMapper> weatherConditionMapperProvider,
      Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider,
      Provider<GetFavoriteLocationUseCase> getFavoriteLocationUseCaseProvider,
      Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider,
      Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider,
      Provider<GetFiresUseCase> getFiresUseCaseProvider,
      Provider<GetStormCellsUseCase> getStormCellsUseCaseProvider,
      Provider<GetLightningsUseCase> getLightningsUseCaseProvider) {
    // Exactly one get per provider per presenter: a provider that hands out fresh objects gives
    // every presenter its own copy.
    return new MapPresenter(appContextProvider.get(), routerProvider.get(), getCurrentWeatherByBoundsProvider.get(), getCurrentWeatherDailyByCoordUseCaseProvider.get(), getCurrentWeatherHourlyByCoordUseCaseProvider.get(), getCurrentWeatherSixHourlyByCoordUseCaseProvider.get(), prefsProvider.get(), weatherConditionMapperProvider.get(), getAllFavoriteLocationsUseCaseProvider.get(), getFavoriteLocationUseCaseProvider.get(), saveFavoriteLocationUseCaseProvider.get(), removeFavoriteLocationUseCaseProvider.get(), getClientConfigurationUseCaseProvider.get(), getFiresUseCaseProvider.get(), getStormCellsUseCaseProvider.get(), getLightningsUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call instead of a shared one, unlike a factory with no
   * dependencies, because each factory captures its own set of providers; it is equivalent to
   * calling the constructor.
   */
  public static MapPresenter_Factory create(Provider<Context> appContextProvider,
      Provider<Router> routerProvider,
      Provider<GetCurrentWeatherByBoundsUseCase> getCurrentWeatherByBoundsProvider,
      Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider,
      Provider<GetCurrentWeatherHourlyByCoordUseCase> getCurrentWeatherHourlyByCoordUseCaseProvider,
      Provider<GetCurrentWeatherSixHourlyByCoordUseCase> getCurrentWeatherSixHourlyByCoordUseCaseProvider,
      Provider<Prefs> prefsProvider,
      Provider<WeatherConditionMapper> weatherConditionMapperProvider,
      Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider,
      Provider<GetFavoriteLocationUseCase> getFavoriteLocationUseCaseProvider,
      Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider,
      Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider,
      Provider<GetClientConfigurationUseCase> getClientConfigurationUseCaseProvider,
      Provider<GetFiresUseCase> getFiresUseCaseProvider,
      Provider<GetStormCellsUseCase> getStormCellsUseCaseProvider,
      Provider<GetLightningsUseCase> getLightningsUseCaseProvider) {
    return new MapPresenter_Factory(appContextProvider, routerProvider, getCurrentWeatherByBoundsProvider, getCurrentWeatherDailyByCoordUseCaseProvider, getCurrentWeatherHourlyByCoordUseCaseProvider, getCurrentWeatherSixHourlyByCoordUseCaseProvider, prefsProvider, weatherConditionMapperProvider, getAllFavoriteLocationsUseCaseProvider, getFavoriteLocationUseCaseProvider, saveFavoriteLocationUseCaseProvider, removeFavoriteLocationUseCaseProvider, getClientConfigurationUseCaseProvider, getFiresUseCaseProvider, getStormCellsUseCaseProvider, getLightningsUseCaseProvider);
  }

  /**
   * Bypasses providers and the factory entirely, passing the arguments straight to the constructor
   * in the same order as provideInstance, so the result matches what get would build from
   * providers returning these same objects.
   */
  public static MapPresenter newMapPresenter(Context appContext, Router router,
      GetCurrentWeatherByBoundsUseCase getCurrentWeatherByBoundsUseCase,
      GetCurrentWeatherDailyByCoordUseCase getCurrentWeatherDailyByCoordUseCase,
      GetCurrentWeatherHourlyByCoordUseCase getCurrentWeatherHourlyByCoordUseCase,
      GetCurrentWeatherSixHourlyByCoordUseCase getCurrentWeatherSixHourlyByCoordUseCase,
      Prefs prefs, WeatherConditionMapper weatherConditionMapper,
      GetAllFavoriteLocationsUseCase getAllFavoriteLocationsUseCase,
      GetFavoriteLocationUseCase getFavoriteLocationUseCase,
      SaveFavoriteLocationUseCase saveFavoriteLocationUseCase,
      RemoveFavoriteLocationUseCase removeFavoriteLocationUseCase,
      GetClientConfigurationUseCase getClientConfigurationUseCase,
      GetFiresUseCase getFiresUseCase, GetStormCellsUseCase getStormCellsUseCase,
      GetLightningsUseCase getLightningsUseCase) {
    return new MapPresenter(appContext, router, getCurrentWeatherByBoundsUseCase, getCurrentWeatherDailyByCoordUseCase, getCurrentWeatherHourlyByCoordUseCase, getCurrentWeatherSixHourlyByCoordUseCase, prefs, weatherConditionMapper, getAllFavoriteLocationsUseCase, getFavoriteLocationUseCase, saveFavoriteLocationUseCase, removeFavoriteLocationUseCase, getClientConfigurationUseCase, getFiresUseCase, getStormCellsUseCase, getLightningsUseCase);
  }
}
