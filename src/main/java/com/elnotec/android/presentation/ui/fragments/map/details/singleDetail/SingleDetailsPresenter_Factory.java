/*
 * Dagger factory for SingleDetailsPresenter, which takes eleven collaborators: an application
 * Context, three coordinate-based weather use cases, four favorite-location use cases, Prefs, a
 * Cicerone Router and a WeatherConditionMapper. The factory only stores one Provider per
 * collaborator, and nothing is resolved until a presenter is actually built. get forwards the
 * stored providers to the static provideInstance, which pulls one value from each and calls the
 * presenter constructor, so every get yields a new presenter. create wraps providers the same way,
 * and newSingleDetailsPresenter builds a presenter from values the caller already holds.
 */
package com.elnotec.android.presentation.ui.fragments.map.details.singleDetail;

import android.content.Context;

import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.usecase.GetAllFavoriteLocationsUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherDailyByCoordUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherHourlyByCoordUseCase;
import com.elnotec.android.domain.usecase.GetFavoriteLocationUseCase;
import com.elnotec.android.domain.usecase.GetFutureWeatherHourlyByCoordUseCase;
import com.elnotec.android.domain.usecase.RemoveFavoriteLocationUseCase;
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase;
import com.elnotec.android.presentation.ui.manager.WeatherConditionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class SingleDetailsPresenter_Factory implements Factory<SingleDetailsPresenter> {
  /**
   * Kept as providers rather than values: each is asked for an instance only when a presenter is
   * built, so whether an instance is shared or fresh follows that dependency's own binding.
   */
  private final Provider<Context> appContextProvider;

  /**
   * The weather use-case providers and the favorite-location use-case providers each get their own
   * field and their own slot in the presenter constructor, in the same order used by every method
   * below.
   */
  private final Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider;

  private final Provider<GetCurrentWeatherHourlyByCoordUseCase> getCurrentWeatherHourlyByCoordUseCaseProvider;

  private final Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider;

  private final Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider;

  private final Provider<GetFavoriteLocationUseCase> getFavoriteLocationUseCaseProvider;

  private final Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider;

  private final Provider<GetFutureWeatherHourlyByCoordUseCase> getFutureWeatherHourlyByCoordUseCaseProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Cicerone Router handed to the presenter for navigation commands.
   */
  private final Provider<Router> routerProvider;

  private final Provider<WeatherConditionMapper> weatherConditionMapperProvider;

  public SingleDetailsPresenter_Factory(
      Provider<Context> appContextProvider,
      Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider,
      Provider<GetCurrentWeatherHourlyByCoordUseCase> getCurrentWeatherHourlyByCoordUseCaseProvider,
      Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider,
      Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider,
      Provider<GetFavoriteLocationUseCase> getFavoriteLocationUseCaseProvider,
      Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider,
      Provider<GetFutureWeatherHourlyByCoordUseCase> getFutureWeatherHourlyByCoordUseCaseProvider,
      Provider<Prefs> prefsProvider,
      Provider<Router> routerProvider,
      Provider<WeatherConditionMapper> weatherConditionMapperProvider) {
    // Only stores references; no provider is called here, and a null provider is not checked, so
    // it fails later when provideInstance calls get on it.
    this.appContextProvider = appContextProvider;
    this.getCurrentWeatherDailyByCoordUseCaseProvider = getCurrentWeatherDailyByCoordUseCaseProvider;
    this.getCurrentWeatherHourlyByCoordUseCaseProvider = getCurrentWeatherHourlyByCoordUseCaseProvider;
    this.saveFavoriteLocationUseCaseProvider = saveFavoriteLocationUseCaseProvider;
    this.removeFavoriteLocationUseCaseProvider = removeFavoriteLocationUseCaseProvider;
    this.getFavoriteLocationUseCaseProvider = getFavoriteLocationUseCaseProvider;
    this.getAllFavoriteLocationsUseCaseProvider = getAllFavoriteLocationsUseCaseProvider;
    this.getFutureWeatherHourlyByCoordUseCaseProvider = getFutureWeatherHourlyByCoordUseCaseProvider;
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.weatherConditionMapperProvider = weatherConditionMapperProvider;
  }

  @Override
  public SingleDetailsPresenter get() {
    // Each call builds a new SingleDetailsPresenter; nothing in this factory caches the result.
    return provideInstance(appContextProvider, getCurrentWeatherDailyByCoordUseCaseProvider, getCurrentWeatherHourlyByCoordUseCaseProvider, saveFavoriteLocationUseCaseProvider, removeFavoriteLocationUseCaseProvider, getFavoriteLocationUseCaseProvider, getAllFavoriteLocationsUseCaseProvider, getFutureWeatherHourlyByCoordUseCaseProvider, prefsProvider, routerProvider, weatherConditionMapperProvider);
  }

  /**
   * Static and usable without a factory instance; takes the same eleven providers that get passes
   * from its fields.
   */
  public static SingleDetailsPresenter provideInstance(Provider<Context> appContextProvider,
      Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider,
      Provider<GetCurrentWeatherHourlyByCoordUseCase> getCurrentWeatherHourlyByCoordUseCaseProvider,
      Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider,
      Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider,
      Provider<GetFavoriteLocationUseCase> getFavoriteLocationUseCaseProvider,
      Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider,
      Provider<GetFutureWeatherHourlyByCoordUseCase> getFutureWeatherHourlyByCoordUseCaseProvider,
      Provider<Prefs> prefsProvider, Provider<Router> routerProvider,
      Provider<WeatherConditionMapper> weatherConditionMapperProvider) {
    // Java evaluates the eleven get() calls left to right, so the Context provider is resolved
    // first and the WeatherConditionMapper provider last; if any of them throws, the later
    // providers are never asked and no presenter is made.
    return new SingleDetailsPresenter(appContextProvider.get(), getCurrentWeatherDailyByCoordUseCaseProvider.get(), getCurrentWeatherHourlyByCoordUseCaseProvider.get(), saveFavoriteLocationUseCaseProvider.get(), removeFavoriteLocationUseCaseProvider.get(), getFavoriteLocationUseCaseProvider.get(), getAllFavoriteLocationsUseCaseProvider.get(), getFutureWeatherHourlyByCoordUseCaseProvider.get(), prefsProvider.get(), routerProvider.get(), weatherConditionMapperProvider.get());
  }

  public static SingleDetailsPresenter_Factory create(Provider<Context> appContextProvider,
      Provider<GetCurrentWeatherDailyByCoordUseCase> getCurrentWeatherDailyByCoordUseCaseProvider,
      Provider<GetCurrentWeatherHourlyByCoordUseCase> getCurrentWeatherHourlyByCoordUseCaseProvider,
      Provider<SaveFavoriteLocationUseCase> saveFavoriteLocationUseCaseProvider,
      Provider<RemoveFavoriteLocationUseCase> removeFavoriteLocationUseCaseProvider,
      Provider<GetFavoriteLocationUseCase> getFavoriteLocationUseCaseProvider,
      Provider<GetAllFavoriteLocationsUseCase> getAllFavoriteLocationsUseCaseProvider,
      Provider<GetFutureWeatherHourlyByCoordUseCase> getFutureWeatherHourlyByCoordUseCaseProvider,
      Provider<Prefs> prefsProvider, Provider<Router> routerProvider,
      Provider<WeatherConditionMapper> weatherConditionMapperProvider) {
    // Static entry that wraps the eleven providers in a new factory without resolving any of them;
    // its parameter order matches the constructor and provideInstance.
    return new SingleDetailsPresenter_Factory(appContextProvider, getCurrentWeatherDailyByCoordUseCaseProvider, getCurrentWeatherHourlyByCoordUseCaseProvider, saveFavoriteLocationUseCaseProvider, removeFavoriteLocationUseCaseProvider, getFavoriteLocationUseCaseProvider, getAllFavoriteLocationsUseCaseProvider, getFutureWeatherHourlyByCoordUseCaseProvider, prefsProvider, routerProvider, weatherConditionMapperProvider);
  }

  public static SingleDetailsPresenter newSingleDetailsPresenter(Context appContext,
      GetCurrentWeatherDailyByCoordUseCase getCurrentWeatherDailyByCoordUseCase,
      GetCurrentWeatherHourlyByCoordUseCase getCurrentWeatherHourlyByCoordUseCase,
      SaveFavoriteLocationUseCase saveFavoriteLocationUseCase,
      RemoveFavoriteLocationUseCase removeFavoriteLocationUseCase,
      GetFavoriteLocationUseCase getFavoriteLocationUseCase,
      GetAllFavoriteLocationsUseCase getAllFavoriteLocationsUseCase,
      GetFutureWeatherHourlyByCoordUseCase getFutureWeatherHourlyByCoordUseCase, Prefs prefs,
      Router router, WeatherConditionMapper weatherConditionMapper) {
    // Builds a presenter from values that are already resolved, bypassing every Provider, and
    // passes each argument straight through in the same order that provideInstance uses.
    return new SingleDetailsPresenter(appContext, getCurrentWeatherDailyByCoordUseCase, getCurrentWeatherHourlyByCoordUseCase, saveFavoriteLocationUseCase, removeFavoriteLocationUseCase, getFavoriteLocationUseCase, getAllFavoriteLocationsUseCase, getFutureWeatherHourlyByCoordUseCase, prefs, router, weatherConditionMapper);
  }
}
