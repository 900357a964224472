/*
 * Supplies LocationsPresenter instances to Dagger. It wires in preferences, a Cicerone Router, a
 * weather condition mapper, use cases for listing, saving and removing favorite locations, and a
 * use case for daily weather by coordinates. The providers stay unresolved until get, which
 * delegates to the static provideInstance. That method queries each provider and calls the
 * presenter constructor, so every get yields a new presenter. create builds the factory from
 * providers, and newLocationsPresenter builds a presenter from values the caller has already
 * resolved.
 */
package com.elnotec.android.presentation.ui.fragments.locations;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.GetAllFavoriteLocationsUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherDailyByCoordUseCase;
import com.elnotec.android.domain.usecase.RemoveFavoriteLocationUseCase;
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase;
import com.elnotec.android.presentation.ui.manager.WeatherConditionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class LocationsPresenter_Factory implements Factory<LocationsPresenter> {
  /**
   * Each field holds a provider rather than a value, so a dependency is looked up on every get
   * call instead of once when the factory is made.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<Router> routerProvider;

  private final Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider;

  private final Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider;

  private final Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider;

  private final Provider<WeatherConditionMapper> weatherConditionMapperProvider;

  private final Provider<GetCurrentWeatherDailyByCoordUseCase>
      getCurrentWeatherDailyByCoordUseCaseProvider;

  /**
   * Every parameter has a distinct type, so passing providers in the wrong position is caught at
   * compile time rather than at run time.
   */
  public LocationsPresenter_Factory(
      Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider,
      Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider,
      Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider,
      Provider<WeatherConditionMapper> weatherConditionMapperProvider,
      Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.getAllFavoriteLocationsUseCaseProvider = getAllFavoriteLocationsUseCaseProvider;
    this.saveFavoriteLocationUseCaseProvider = saveFavoriteLocationUseCaseProvider;
    this.removeFavoriteLocationUseCaseProvider = removeFavoriteLocationUseCaseProvider;
    this.weatherConditionMapperProvider = weatherConditionMapperProvider;
    this.getCurrentWeatherDailyByCoordUseCaseProvider =
        getCurrentWeatherDailyByCoordUseCaseProvider;
  }

  /**
   * Reads the fields and forwards them unchanged, so the instance path and the static path build
   * presenters the same way.
   */
  @Override
  public LocationsPresenter get() {
    return provideInstance(
        prefsProvider,
        routerProvider,
        getAllFavoriteLocationsUseCaseProvider,
        saveFavoriteLocationUseCaseProvider,
        removeFavoriteLocationUseCaseProvider,
        weatherConditionMapperProvider,
        getCurrentWeatherDailyByCoordUseCaseProvider);
  }

  public static LocationsPresenter provideInstance(
      Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider,
      Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider,
      Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider,
      Provider<WeatherConditionMapper> weatherConditionMapperProvider,
      Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider) {
    // Providers are queried left to right, from prefs through the coordinate weather use case. If,
    // for example, the third provider throws, the first two values are dropped and no presenter is
    // returned.
    return new LocationsPresenter(
        prefsProvider.get(),
        routerProvider.get(),
        getAllFavoriteLocationsUseCaseProvider.get(),
        saveFavoriteLocationUseCaseProvider.get(),
        removeFavoriteLocationUseCaseProvider.get(),
        weatherConditionMapperProvider.get(),
        getCurrentWeatherDailyByCoordUseCaseProvider.get());
  }

  /**
   * Returns the concrete factory type. No provider is checked here, so a null provider only fails,
   * with a NullPointerException, once get calls it.
   */
  public static LocationsPresenter_Factory create(
      Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider,
      Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider,
      Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider,
      Provider<WeatherConditionMapper> weatherConditionMapperProvider,
      Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider) {
    return new LocationsPresenter_Factory(
        prefsProvider,
        routerProvider,
        getAllFavoriteLocationsUseCaseProvider,
        saveFavoriteLocationUseCaseProvider,
        removeFavoriteLocationUseCaseProvider,
        weatherConditionMapperProvider,
        getCurrentWeatherDailyByCoordUseCaseProvider);
  }

  /**
   * Takes the seven dependencies as ready values and passes them to the constructor in the same
   * order, with no provider lookups.
   */
  public static LocationsPresenter newLocationsPresenter(
      Prefs prefs,
      Router router,
      GetAllFavoriteLocationsUseCase getAllFavoriteLocationsUseCase,
      SaveFavoriteLocationUseCase saveFavoriteLocationUseCase,
      RemoveFavoriteLocationUseCase removeFavoriteLocationUseCase,
      WeatherConditionMapper weatherConditionMapper,
      GetCurrentWeatherDailyByCoordUseCase getCurrentWeatherDailyByCoordUseCase) {
    return new LocationsPresenter(
        prefs,
        router,
        getAllFavoriteLocationsUseCase,
        saveFavoriteLocationUseCase,
        removeFavoriteLocationUseCase,
        weatherConditionMapper,
        getCurrentWeatherDailyByCoordUseCase);
  }
}
