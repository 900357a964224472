/*
 * Builds and holds the app's dependency graph for Dagger and dagger-android. Builder collects
 * three modules and passes itself to the constructor. initialize then wires providers for the
 * Context, Prefs, navigation, the HTTP and Retrofit stack, repositories and use cases, and most of
 * them are memoized so each object is created at most once per component. inject(App) gives the
 * App a dispatching injector that maps HostActivity to a subcomponent, and that subcomponent
 * supplies a fragment injector keyed by seventeen fragment classes. Each screen subcomponent
 * builds a new presenter per injection from the shared component-wide providers, so presenters
 * belong to one screen while Prefs, Router and the use cases are shared.
 */
package com.elnotec.android.presentation.di.component;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.elnotec.android.data.manager.BestCoordsFinderImpl_Factory;
import com.elnotec.android.data.manager.BestLightningsFinderImpl_Factory;
import com.elnotec.android.data.manager.PrefsImpl_Factory;
import com.elnotec.android.data.net.AerisApi;
import com.elnotec.android.data.net.SntApi;
import com.elnotec.android.data.repository.AerisApiRepositoryImpl_Factory;
import com.elnotec.android.data.repository.DbRepositoryImpl_Factory;
import com.elnotec.android.data.repository.SntApiRepositoryImpl_Factory;
import com.elnotec.android.domain.manager.BestCoordsFinder;
import com.elnotec.android.domain.manager.BestLightningsFinder;
import com.elnotec.android.domain.manager.Prefs;
import com.elnotec.android.domain.repository.AerisApiRepository;
import com.elnotec.android.domain.repository.DbRepository;
import com.elnotec.android.domain.repository.SntApiRepository;
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase;
import com.elnotec.android.domain.usecase.CreateTokenUseCase;
import com.elnotec.android.domain.usecase.GetAllFavoriteLocationsUseCase;
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase;
import com.elnotec.android.domain.usecase.GetClientVersionUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherByBoundsUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherDailyByCoordUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherHourlyByCoordUseCase;
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase;
import com.elnotec.android.domain.usecase.GetFavoriteLocationUseCase;
import com.elnotec.android.domain.usecase.GetFiresUseCase;
import com.elnotec.android.domain.usecase.GetFutureWeatherHourlyByCoordUseCase;
import com.elnotec.android.domain.usecase.GetLightningsUseCase;
import com.elnotec.android.domain.usecase.GetStormCellsUseCase;
import com.elnotec.android.domain.usecase.RemoveFavoriteLocationUseCase;
import com.elnotec.android.domain.usecase.SaveFavoriteLocationUseCase;
import com.elnotec.android.domain.usecase.SubscriptionStatusUseCase;
import com.elnotec.android.domain.usecase.interactor.CheckSubscribeInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.CreateTokenInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetAllFavoriteLocationsInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetClientConfigurationInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetClientVersionInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetCurrentWeatherByBoundsInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetCurrentWeatherDailyByCoordInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetCurrentWeatherHourlyByCoordInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetCurrentWeatherSixHourlyByCoordInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetFavoriteLocationInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetFiresInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetFutureWeatherHourlyByCoordInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetLightningsInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.GetStormCellsInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.RemoveFavoriteLocationInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.SaveFavoriteLocationInteractor_Factory;
import com.elnotec.android.domain.usecase.interactor.SubscriptionStatusInteractor_Factory;
import com.elnotec.android.presentation.App;
import com.elnotec.android.presentation.App_MembersInjector;
import com.elnotec.android.presentation.di.module.AppModule;
import com.elnotec.android.presentation.di.module.AppModule_ProvidesContext$presentation_prodReleaseFactory;
import com.elnotec.android.presentation.di.module.BuilderModule_BindBillingFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindBillingOnBoardingFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindGeneralSettingsFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindHostActivity;
import com.elnotec.android.presentation.di.module.BuilderModule_BindLocationPermissionFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindLocationsFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindMapDetailsFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindMapFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindMenuFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindOnBoardingNewFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindOnBoardingOldFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindPremiumAfterLaunchFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindPremiumFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindPremiumOnBoardingFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindPrivacyPolicyFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindSettingsFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindSingleDetailsFragment;
import com.elnotec.android.presentation.di.module.BuilderModule_BindWeatherSettingsFragment;
import com.elnotec.android.presentation.di.module.NavigationModule;
import com.elnotec.android.presentation.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import com.elnotec.android.presentation.di.module.NavigationModule_ProvideRouterFactory;
import com.elnotec.android.presentation.di.module.NetworkModule;
import com.elnotec.android.presentation.di.module.NetworkModule_ProvidesAerisApiFactory;
import com.elnotec.android.presentation.di.module.NetworkModule_ProvidesAerisRetrofitFactory;
import com.elnotec.android.presentation.di.module.NetworkModule_ProvidesApiOkHttpClientFactory;
import com.elnotec.android.presentation.di.module.NetworkModule_ProvidesGsonFactory;
import com.elnotec.android.presentation.di.module.NetworkModule_ProvidesLoggingInterceptorFactory;
import com.elnotec.android.presentation.di.module.NetworkModule_ProvidesSntApiFactory;
import com.elnotec.android.presentation.di.module.NetworkModule_ProvidesSntRetrofitFactory;
import com.elnotec.android.presentation.ui.activity.HostActivity;
import com.elnotec.android.presentation.ui.activity.HostActivityPresenter;
import com.elnotec.android.presentation.ui.activity.HostActivity_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionFragment;
import com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.locationPermission.LocationPermissionPresenter;
import com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment;
import com.elnotec.android.presentation.ui.fragments.locations.LocationsFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.locations.LocationsPresenter;
import com.elnotec.android.presentation.ui.fragments.map.MapFragment;
import com.elnotec.android.presentation.ui.fragments.map.MapFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.map.MapPresenter;
import com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsFragment;
import com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.map.details.MapDetailsPresenter;
import com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment;
import com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.map.details.singleDetail.SingleDetailsPresenter;
import com.elnotec.android.presentation.ui.fragments.menu.MenuFragment;
import com.elnotec.android.presentation.ui.fragments.menu.MenuFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.menu.MenuPresenter;
import com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewFragment;
import com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.onboarding_new.OnBoardingNewPresenter;
import com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldFragment;
import com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.onboarding_old.OnBoardingOldPresenter;
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment;
import com.elnotec.android.presentation.ui.fragments.premium.PremiumFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.premium.PremiumPresenter;
import com.elnotec.android.presentation.ui.fragments.premium.billing.BillingFragment;
import com.elnotec.android.presentation.ui.fragments.premium.billing.BillingFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.premium.billing.BillingPresenter;
import com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment;
import com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.premium_after_launch.PremiumAfterLaunchPresenter;
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingFragment;
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.PremiumOnBoardingPresenter;
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingFragment;
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.premium_on_boarding.billing.BillingOnBoardingPresenter;
import com.elnotec.android.presentation.ui.fragments.privacy.PrivacyPolicyFragment;
import com.elnotec.android.presentation.ui.fragments.settings.SettingsFragment;
import com.elnotec.android.presentation.ui.fragments.settings.SettingsFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.settings.SettingsPresenter;
import com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsFragment;
import com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.settings.general.GeneralSettingsPresenter;
import com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsFragment;
import com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsFragment_MembersInjector;
import com.elnotec.android.presentation.ui.fragments.settings.weather.WeatherSettingsPresenter;
import com.elnotec.android.presentation.ui.manager.WeatherConditionMapper;
import com.elnotec.android.presentation.ui.manager.impl.WeatherConditionMapperImpl_Factory;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Only initialize assigns the provider fields, and it runs once inside the private constructor.
 * The inner subcomponent classes read these fields lazily when inject is called, so by then they
 * are all set. A new dependency needs a field here, an assignment in initialize placed after
 * everything it consumes, and a read in the subcomponent that uses it.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * This is the only entry in the activity map built below. Any activity class other than
     * HostActivity therefore has no factory and cannot be injected through the App's activity
     * injector.
     */
    private Provider<BuilderModule_BindHostActivity.HostActivitySubcomponent.Builder> hostActivitySubcomponentBuilderProvider;
    /**
     * Each *SubcomponentBuilderProvider returns a new builder on every get and is never memoized.
     * A builder stores one seed instance, so a shared builder would let a second fragment's
     * seedInstance overwrite the first before build runs.
     */
    private Provider<BuilderModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Builder>
            locationPermissionFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindMapFragment.MapFragmentSubcomponent.Builder> mapFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindSingleDetailsFragment.SingleDetailsFragmentSubcomponent.Builder>
            singleDetailsFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindWeatherSettingsFragment.WeatherSettingsFragmentSubcomponent.Builder>
            weatherSettingsFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent.Builder>
            generalSettingsFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindBillingOnBoardingFragment.BillingOnBoardingFragmentSubcomponent.Builder>
            billingOnBoardingFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindBillingFragment.BillingFragmentSubcomponent.Builder> billingFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindPremiumOnBoardingFragment.PremiumOnBoardingFragmentSubcomponent.Builder>
            premiumOnBoardingFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindPremiumAfterLaunchFragment.PremiumAfterLaunchFragmentSubcomponent.Builder>
            premiumAfterLaunchFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindPremiumFragment.PremiumFragmentSubcomponent.Builder>
            premiumFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindLocationsFragment.LocationsFragmentSubcomponent.Builder>
            locationsFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindOnBoardingNewFragment.OnBoardingNewFragmentSubcomponent.Builder>
            onBoardingNewFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindOnBoardingOldFragment.OnBoardingOldFragmentSubcomponent.Builder>
            onBoardingOldFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindMenuFragment.MenuFragmentSubcomponent.Builder> menuFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindMapDetailsFragment.MapDetailsFragmentSubcomponent.Builder> mapDetailsFragmentSubcomponentBuilderProvider;
    private Provider<BuilderModule_BindPrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent.Builder> privacyPolicyFragmentSubcomponentBuilderProvider;
    /**
     * Memoized Context from AppModule. Prefs, both finders, the db repository, the bounds weather
     * interactor and several presenters are built from it, so they all receive the same Context
     * object.
     */
    private Provider<Context> providesContext$presentation_prodReleaseProvider;
    /**
     * Unscoped factory that exists only as the delegate of bindPrefsManagerProvider. Calling get
     * on it directly would build a new PrefsImpl each time, so every consumer reads the wrapped
     * field instead.
     */
    private PrefsImpl_Factory prefsImplProvider;
    /**
     * Component-wide Prefs. HostActivity, every presenter except MapDetailsPresenter and most
     * interactors receive this same instance.
     */
    private Provider<Prefs> bindPrefsManagerProvider;
    /**
     * Shared Router. Every presenter receives it, and HostActivity and MapFragment also get it as
     * a direct member, so all of them navigate through one object.
     */
    private Provider<Router> provideRouterProvider;
    /**
     * The logging interceptor feeds the single OkHttpClient, and that client backs both Retrofit
     * instances below.
     */
    private Provider<Interceptor> providesLoggingInterceptorProvider;
    private Provider<OkHttpClient> providesApiOkHttpClientProvider;
    private Provider<Gson> providesGsonProvider;
    private Provider<Retrofit> providesSntRetrofitProvider;
    private Provider<SntApi> providesSntApiProvider;
    /**
     * Each *_Factory field that is followed by a bind* provider uses the same pattern. The factory
     * makes a new implementation on every get, and the bind* field wraps it in DoubleCheck so
     * callers share one instance typed as the domain interface.
     */
    private SntApiRepositoryImpl_Factory sntApiRepositoryImplProvider;
    private Provider<SntApiRepository> bindSntApiRepositoryProvider;
    private GetClientVersionInteractor_Factory getClientVersionInteractorProvider;
    private Provider<GetClientVersionUseCase> bindGetClientVersionUseCaseProvider;
    private CreateTokenInteractor_Factory createTokenInteractorProvider;
    private Provider<CreateTokenUseCase> bindCreateTokenUseCaseProvider;
    private SubscriptionStatusInteractor_Factory subscriptionStatusInteractorProvider;
    private Provider<SubscriptionStatusUseCase> bindSubscriptionStatusUseCaseProvider;
    /**
     * NavigatorHolder from NavigationModule. Only HostActivity receives it; no presenter takes it.
     */
    private Provider<NavigatorHolder> provideNavigatorHolderProvider;
    /**
     * Second Retrofit instance. It is built from the same OkHttpClient and Gson as the SntApi one,
     * so both share interceptors and converter settings.
     */
    private Provider<Retrofit> providesAerisRetrofitProvider;
    private Provider<AerisApi> providesAerisApiProvider;
    private AerisApiRepositoryImpl_Factory aerisApiRepositoryImplProvider;
    /**
     * Holds the shared AerisApiRepository built on providesAerisApiProvider. It is the network
     * source for every weather, fire, storm-cell and lightning interactor wired in initialize.
     */
    private Provider<AerisApiRepository> bindOpenWeatherApiRepositoryProvider;
    private BestCoordsFinderImpl_Factory bestCoordsFinderImplProvider;
    private Provider<BestCoordsFinder> bindBestCoordsFinderProvider;
    private DbRepositoryImpl_Factory dbRepositoryImplProvider;
    private Provider<DbRepository> bindDbRepositoryProvider;
    private GetCurrentWeatherByBoundsInteractor_Factory getCurrentWeatherByBoundsInteractorProvider;
    /**
     * Holds the GetCurrentWeatherByBoundsUseCase, whose interactor takes the widest set of inputs
     * in this component. Only MapPresenter receives it.
     */
    private Provider<GetCurrentWeatherByBoundsUseCase> bindGetCurrentWeatherByTilerUseCaseProvider;
    private GetCurrentWeatherDailyByCoordInteractor_Factory getCurrentWeatherDailyByCoordInteractorProvider;
    private Provider<GetCurrentWeatherDailyByCoordUseCase> bindGetCurrentWeatherDailyByCoordrUseCaseProvider;
    private GetCurrentWeatherHourlyByCoordInteractor_Factory getCurrentWeatherHourlyByCoordInteractorProvider;
    private Provider<GetCurrentWeatherHourlyByCoordUseCase> bindGetCurrentWeatherHourlyByCoordrUseCaseProvider;
    private GetCurrentWeatherSixHourlyByCoordInteractor_Factory getCurrentWeatherSixHourlyByCoordInteractorProvider;
    /**
     * Holds the GetCurrentWeatherSixHourlyByCoordUseCase built from
     * getCurrentWeatherSixHourlyByCoordInteractorProvider. Only MapPresenter receives it.
     */
    private Provider<GetCurrentWeatherSixHourlyByCoordUseCase> bindGetCurrentWeatherTwoHourlyByCoordrUseCaseProvider;
    /**
     * WeatherConditionMapper has no dependencies. The Map, SingleDetails and Locations presenters
     * share one instance of it.
     */
    private Provider<WeatherConditionMapper> provideWeatherConditionMapperProvider;
    private GetAllFavoriteLocationsInteractor_Factory getAllFavoriteLocationsInteractorProvider;
    private Provider<GetAllFavoriteLocationsUseCase> bindGetAllFavoriteLocationsUseCaseProvider;
    private GetFavoriteLocationInteractor_Factory getFavoriteLocationInteractorProvider;
    private Provider<GetFavoriteLocationUseCase> bindGetFavoriteLocationUseCaseProvider;
    private SaveFavoriteLocationInteractor_Factory saveFavoriteLocationInteractorProvider;
    private Provider<SaveFavoriteLocationUseCase> bindSaveFavoriteLocationUseCaseProvider;
    private RemoveFavoriteLocationInteractor_Factory removeFavoriteLocationInteractorProvider;
    private Provider<RemoveFavoriteLocationUseCase> bindRemoveFavoriteLocationUseCaseProvider;
    private GetClientConfigurationInteractor_Factory getClientConfigurationInteractorProvider;
    private Provider<GetClientConfigurationUseCase> bindGetClientConfigurationUseCaseProvider;
    private GetFiresInteractor_Factory getFiresInteractorProvider;
    private Provider<GetFiresUseCase> bindGetFiresUseCaseProvider;
    private GetStormCellsInteractor_Factory getStormCellsInteractorProvider;
    private Provider<GetStormCellsUseCase> bindGetStormCellsUseCaseProvider;
    private BestLightningsFinderImpl_Factory bestLightningsFinderImplProvider;
    private Provider<BestLightningsFinder> bindBestLightningsFinderProvider;
    private GetLightningsInteractor_Factory getLightningsInteractorProvider;
    private Provider<GetLightningsUseCase> bindGetLightningsUseCaseProvider;
    private GetFutureWeatherHourlyByCoordInteractor_Factory getFutureWeatherHourlyByCoordInteractorProvider;
    /**
     * Holds the GetFutureWeatherHourlyByCoordUseCase, and SingleDetailsPresenter is its only
     * consumer.
     */
    private Provider<GetFutureWeatherHourlyByCoordUseCase> bindGetFutureWeather24HoursByCoordrUseCaseProvider;
    private CheckSubscribeInteractor_Factory checkSubscribeInteractorProvider;
    /**
     * CheckSubscribeUseCase over the SntApi repository. It is shared by the two billing
     * presenters, the three premium presenters and MenuPresenter.
     */
    private Provider<CheckSubscribeUseCase> bindCheckSubscribeUseCaseProvider;

    /**
     * The constructor is private, so only Builder.build reaches it. build has already ensured that
     * none of the three modules initialize reads is null.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point to the Builder. A call such as builder().appModule(module).build() is enough,
     * because the other two modules fall back to defaults.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the activity map on every call. The raw Provider cast is needed because the field is
     * typed with the concrete subcomponent Builder, while the map value is a Provider of
     * AndroidInjector.Factory and Java generics are invariant.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
    getMapOfClassOfAndProviderOfFactoryOf() {
        // singletonMap produces an immutable one-entry map. A lookup for any Activity class other
        // than HostActivity finds no factory.
        return Collections
                .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>singletonMap(
                        HostActivity.class, (Provider) hostActivitySubcomponentBuilderProvider);
    }

    /**
     * Returns a new DispatchingAndroidInjector each time. On inject it looks up the activity's
     * class, takes a new builder from the mapped provider, seeds and builds it, then calls the
     * subcomponent's inject; an unmapped class makes it throw IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Order matters here. Each create call captures the provider objects passed to it at that
     * moment, so a dependency whose field is still null would make the dependent fail on its first
     * get. For example, SntApi needs its Retrofit, which needs the OkHttpClient (itself needing
     * the interceptor) and Gson, so those four are assigned first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The anonymous providers instantiate inner, non-static builder classes. Every builder and
        // the subcomponent it builds can therefore read this component's provider fields without
        // copying them.
        this.hostActivitySubcomponentBuilderProvider =
                new Provider<BuilderModule_BindHostActivity.HostActivitySubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindHostActivity.HostActivitySubcomponent.Builder get() {
                        return new HostActivitySubcomponentBuilder();
                    }
                };
        // None of these builder providers reads another field when it is created. Their relative
        // order is free, and they could be assigned anywhere in initialize.
        this.mapFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindMapFragment.MapFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindMapFragment.MapFragmentSubcomponent.Builder get() {
                        return new MapFragmentSubcomponentBuilder();
                    }
                };
        this.singleDetailsFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindSingleDetailsFragment.SingleDetailsFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindSingleDetailsFragment.SingleDetailsFragmentSubcomponent.Builder get() {
                        return new SingleDetailsFragmentSubcomponentBuilder();
                    }
                };
        this.locationPermissionFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Builder get() {
                        return new LocationPermissionFragmentSubcomponentBuilder();
                    }
                };
        this.weatherSettingsFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindWeatherSettingsFragment.WeatherSettingsFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindWeatherSettingsFragment.WeatherSettingsFragmentSubcomponent.Builder get() {
                        return new WeatherSettingsFragmentSubcomponentBuilder();
                    }
                };
        this.generalSettingsFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent.Builder get() {
                        return new GeneralSettingsFragmentSubcomponentBuilder();
                    }
                };
        this.settingsFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder get() {
                        return new SettingsFragmentSubcomponentBuilder();
                    }
                };
        this.billingOnBoardingFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindBillingOnBoardingFragment.BillingOnBoardingFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindBillingOnBoardingFragment.BillingOnBoardingFragmentSubcomponent.Builder get() {
                        return new BillingOnBoardingFragmentSubcomponentBuilder();
                    }
                };
        this.billingFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindBillingFragment.BillingFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindBillingFragment.BillingFragmentSubcomponent.Builder get() {
                        return new BillingFragmentSubcomponentBuilder();
                    }
                };
        this.premiumOnBoardingFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindPremiumOnBoardingFragment.PremiumOnBoardingFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindPremiumOnBoardingFragment.PremiumOnBoardingFragmentSubcomponent.Builder get() {
                        return new PremiumOnBoardingFragmentSubcomponentBuilder();
                    }
                };
        this.premiumAfterLaunchFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindPremiumAfterLaunchFragment.PremiumAfterLaunchFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindPremiumAfterLaunchFragment.PremiumAfterLaunchFragmentSubcomponent.Builder get() {
                        return new PremiumAfterLaunchFragmentSubcomponentBuilder();
                    }
                };
        this.premiumFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindPremiumFragment.PremiumFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindPremiumFragment.PremiumFragmentSubcomponent.Builder get() {
                        return new PremiumFragmentSubcomponentBuilder();
                    }
                };
        this.locationsFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindLocationsFragment.LocationsFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindLocationsFragment.LocationsFragmentSubcomponent.Builder get() {
                        return new LocationsFragmentSubcomponentBuilder();
                    }
                };
        this.onBoardingNewFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindOnBoardingNewFragment.OnBoardingNewFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindOnBoardingNewFragment.OnBoardingNewFragmentSubcomponent.Builder get() {
                        return new OnBoardingNewFragmentSubcomponentBuilder();
                    }
                };
        this.onBoardingOldFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindOnBoardingOldFragment.OnBoardingOldFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindOnBoardingOldFragment.OnBoardingOldFragmentSubcomponent.Builder get() {
                        return new OnBoardingOldFragmentSubcomponentBuilder();
                    }
                };
        this.menuFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindMenuFragment.MenuFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindMenuFragment.MenuFragmentSubcomponent.Builder get() {
                        return new MenuFragmentSubcomponentBuilder();
                    }
                };
        this.mapDetailsFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindMapDetailsFragment.MapDetailsFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindMapDetailsFragment.MapDetailsFragmentSubcomponent.Builder get() {
                        return new MapDetailsFragmentSubcomponentBuilder();
                    }
                };
        // PrivacyPolicyFragment's subcomponent sets nothing on the fragment. Without this builder
        // and its map entry, injecting that fragment through the host activity's fragment injector
        // would throw.
        this.privacyPolicyFragmentSubcomponentBuilderProvider =
                new Provider<BuilderModule_BindPrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent.Builder>() {
                    @Override
                    public BuilderModule_BindPrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent.Builder get() {
                        return new PrivacyPolicyFragmentSubcomponentBuilder();
                    }
                };
        // AppModule's factory reads builder.appModule, which build guarantees is non-null.
        // DoubleCheck keeps the first Context it returns for all later gets.
        this.providesContext$presentation_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvidesContext$presentation_prodReleaseFactory.create(builder.appModule));
        // The factory receives the Context provider rather than a Context. The Context is
        // therefore resolved only when a PrefsImpl is first built.
        this.prefsImplProvider = PrefsImpl_Factory.create(providesContext$presentation_prodReleaseProvider);
        // The raw cast lets the PrefsImpl factory stand as a Provider of Prefs, and
        // @SuppressWarnings on initialize covers the unchecked conversion. DoubleCheck memoizes
        // the result, so the first get creates the only PrefsImpl.
        this.bindPrefsManagerProvider = DoubleCheck.provider((Provider) prefsImplProvider);
        // Router comes from NavigationModule; build supplies a default NavigationModule when none
        // was set. It must be assigned before any presenter is built, which holds because
        // presenters are built only during inject.
        this.provideRouterProvider =
                DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(builder.navigationModule));
        // The interceptor is assigned before the client that captures it on the next line.
        this.providesLoggingInterceptorProvider =
                DoubleCheck.provider(NetworkModule_ProvidesLoggingInterceptorFactory.create(builder.networkModule));
        // A single memoized OkHttpClient serves both the SntApi and the Aeris Retrofit builds.
        this.providesApiOkHttpClientProvider = DoubleCheck.provider(
                NetworkModule_ProvidesApiOkHttpClientFactory.create(builder.networkModule, providesLoggingInterceptorProvider));
        // Gson is shared by both Retrofit instances, both finders and the weather interactors. It
        // must be assigned before any of them is created.
        this.providesGsonProvider = DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));
        // This Retrofit depends on the client and Gson assigned just above. Moving this line
        // before them would hand the factory null providers.
        this.providesSntRetrofitProvider = DoubleCheck.provider(
                NetworkModule_ProvidesSntRetrofitFactory.create(builder.networkModule, providesApiOkHttpClientProvider, providesGsonProvider));
        this.providesSntApiProvider =
                DoubleCheck.provider(NetworkModule_ProvidesSntApiFactory.create(builder.networkModule, providesSntRetrofitProvider));
        // The repository factory wraps SntApi; the wrapper on the next line makes it a single
        // shared SntApiRepository.
        this.sntApiRepositoryImplProvider = SntApiRepositoryImpl_Factory.create(providesSntApiProvider);
        this.bindSntApiRepositoryProvider =
                DoubleCheck.provider((Provider) sntApiRepositoryImplProvider);
        // The client-version, create-token, subscription-status, client-configuration and
        // check-subscribe interactors all take this one SntApiRepository, so they share its SntApi
        // and its network stack.
        this.getClientVersionInteractorProvider = GetClientVersionInteractor_Factory.create(bindSntApiRepositoryProvider);
        this.bindGetClientVersionUseCaseProvider =
                DoubleCheck.provider((Provider) getClientVersionInteractorProvider);
        this.createTokenInteractorProvider = CreateTokenInteractor_Factory.create(bindSntApiRepositoryProvider);
        this.bindCreateTokenUseCaseProvider = DoubleCheck.provider((Provider) createTokenInteractorProvider);
        this.subscriptionStatusInteractorProvider = SubscriptionStatusInteractor_Factory.create(bindSntApiRepositoryProvider);
        this.bindSubscriptionStatusUseCaseProvider =
                DoubleCheck.provider((Provider) subscriptionStatusInteractorProvider);
        // Built from the same NavigationModule instance as the Router. Any link between the two is
        // decided inside that module.
        this.provideNavigatorHolderProvider =
                DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create(builder.navigationModule));
        // The Aeris Retrofit reuses the client and Gson providers. Only the NetworkModule factory
        // decides how it differs from the SntApi one.
        this.providesAerisRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesAerisRetrofitFactory.create(
                builder.networkModule, providesApiOkHttpClientProvider, providesGsonProvider));
        this.providesAerisApiProvider = DoubleCheck.provider(
                NetworkModule_ProvidesAerisApiFactory.create(builder.networkModule, providesAerisRetrofitProvider));
        // Aeris repository over the Aeris API. The bind field that follows makes it one shared
        // AerisApiRepository.
        this.aerisApiRepositoryImplProvider = AerisApiRepositoryImpl_Factory.create(providesAerisApiProvider);
        this.bindOpenWeatherApiRepositoryProvider =
                DoubleCheck.provider((Provider) aerisApiRepositoryImplProvider);
        // BestCoordsFinder takes the Context and Gson providers. It is wired before the bounds
        // interactor that consumes it at the next interactor assignment.
        this.bestCoordsFinderImplProvider = BestCoordsFinderImpl_Factory.create(providesContext$presentation_prodReleaseProvider, providesGsonProvider);
        this.bindBestCoordsFinderProvider = DoubleCheck.provider((Provider) bestCoordsFinderImplProvider);
        // The db repository needs only the Context. It must exist before every weather,
        // favourite-location, fire, storm-cell and lightning interactor, all of which capture it.
        this.dbRepositoryImplProvider = DbRepositoryImpl_Factory.create(providesContext$presentation_prodReleaseProvider);
        this.bindDbRepositoryProvider = DoubleCheck.provider((Provider) dbRepositoryImplProvider);
        // The bounds interactor takes six inputs: the Aeris repository, coords finder, db
        // repository, Gson, Prefs and Context. All six are memoized providers, so it shares each
        // of those objects with every other consumer.
        this.getCurrentWeatherByBoundsInteractorProvider = GetCurrentWeatherByBoundsInteractor_Factory.create(bindOpenWeatherApiRepositoryProvider,
                bindBestCoordsFinderProvider, bindDbRepositoryProvider, providesGsonProvider, bindPrefsManagerProvider,
                providesContext$presentation_prodReleaseProvider);
        this.bindGetCurrentWeatherByTilerUseCaseProvider =
                DoubleCheck.provider((Provider) getCurrentWeatherByBoundsInteractorProvider);
        // The daily, hourly, six-hourly and future-hourly interactors all take the same four
        // inputs in the same order: Aeris repository, db repository, Gson and Prefs.
        this.getCurrentWeatherDailyByCoordInteractorProvider = GetCurrentWeatherDailyByCoordInteractor_Factory.create(
                bindOpenWeatherApiRepositoryProvider, bindDbRepositoryProvider, providesGsonProvider, bindPrefsManagerProvider);
        this.bindGetCurrentWeatherDailyByCoordrUseCaseProvider = DoubleCheck.provider(
                (Provider) getCurrentWeatherDailyByCoordInteractorProvider);
        this.getCurrentWeatherHourlyByCoordInteractorProvider = GetCurrentWeatherHourlyByCoordInteractor_Factory.create(
                bindOpenWeatherApiRepositoryProvider, bindDbRepositoryProvider, providesGsonProvider, bindPrefsManagerProvider);
        this.bindGetCurrentWeatherHourlyByCoordrUseCaseProvider = DoubleCheck.provider(
                (Provider) getCurrentWeatherHourlyByCoordInteractorProvider);
        this.getCurrentWeatherSixHourlyByCoordInteractorProvider = GetCurrentWeatherSixHourlyByCoordInteractor_Factory.create(
                bindOpenWeatherApiRepositoryProvider, bindDbRepositoryProvider, providesGsonProvider, bindPrefsManagerProvider);
        this.bindGetCurrentWeatherTwoHourlyByCoordrUseCaseProvider = DoubleCheck.provider(
                (Provider) getCurrentWeatherSixHourlyByCoordInteractorProvider);
        // The mapper factory takes no arguments, so its position in initialize is free as long as
        // it comes before any presenter is built.
        this.provideWeatherConditionMapperProvider =
                DoubleCheck.provider(WeatherConditionMapperImpl_Factory.create());
        // All four favourite-location interactors sit on the same db repository. The get-all and
        // remove interactors also read Prefs, while get and save take only the repository.
        this.getAllFavoriteLocationsInteractorProvider =
                GetAllFavoriteLocationsInteractor_Factory.create(bindDbRepositoryProvider, bindPrefsManagerProvider);
        this.bindGetAllFavoriteLocationsUseCaseProvider =
                DoubleCheck.provider((Provider) getAllFavoriteLocationsInteractorProvider);
        this.getFavoriteLocationInteractorProvider =
                GetFavoriteLocationInteractor_Factory.create(bindDbRepositoryProvider);
        this.bindGetFavoriteLocationUseCaseProvider =
                DoubleCheck.provider((Provider) getFavoriteLocationInteractorProvider);
        this.saveFavoriteLocationInteractorProvider =
                SaveFavoriteLocationInteractor_Factory.create(bindDbRepositoryProvider);
        this.bindSaveFavoriteLocationUseCaseProvider =
                DoubleCheck.provider((Provider) saveFavoriteLocationInteractorProvider);
        this.removeFavoriteLocationInteractorProvider = RemoveFavoriteLocationInteractor_Factory.create(bindDbRepositoryProvider,
                bindPrefsManagerProvider);
        this.bindRemoveFavoriteLocationUseCaseProvider =
                DoubleCheck.provider((Provider) removeFavoriteLocationInteractorProvider);
        // Client configuration goes through the SntApi repository. Map and the three premium
        // presenters consume it.
        this.getClientConfigurationInteractorProvider =
                GetClientConfigurationInteractor_Factory.create(bindSntApiRepositoryProvider);
        this.bindGetClientConfigurationUseCaseProvider =
                DoubleCheck.provider((Provider) getClientConfigurationInteractorProvider);
        // The fires and storm-cell interactors take identical inputs: the Aeris repository, db
        // repository and Prefs.
        this.getFiresInteractorProvider = GetFiresInteractor_Factory.create(bindOpenWeatherApiRepositoryProvider,
                bindDbRepositoryProvider, bindPrefsManagerProvider);
        this.bindGetFiresUseCaseProvider = DoubleCheck.provider((Provider) getFiresInteractorProvider);
        this.getStormCellsInteractorProvider = GetStormCellsInteractor_Factory.create(bindOpenWeatherApiRepositoryProvider,
                bindDbRepositoryProvider, bindPrefsManagerProvider);
        this.bindGetStormCellsUseCaseProvider =
                DoubleCheck.provider((Provider) getStormCellsInteractorProvider);
        // The lightnings finder is wired like the coords finder, from the Context and Gson. It
        // must precede the lightnings interactor that captures it two lines below.
        this.bestLightningsFinderImplProvider = BestLightningsFinderImpl_Factory.create(providesContext$presentation_prodReleaseProvider, providesGsonProvider);
        this.bindBestLightningsFinderProvider =
                DoubleCheck.provider((Provider) bestLightningsFinderImplProvider);
        // The lightnings interactor combines the Aeris repository, db repository, lightnings
        // finder and Prefs. It is the only interactor that uses the lightnings finder.
        this.getLightningsInteractorProvider = GetLightningsInteractor_Factory.create(bindOpenWeatherApiRepositoryProvider,
                bindDbRepositoryProvider, bindBestLightningsFinderProvider, bindPrefsManagerProvider);
        this.bindGetLightningsUseCaseProvider =
                DoubleCheck.provider((Provider) getLightningsInteractorProvider);
        this.getFutureWeatherHourlyByCoordInteractorProvider = GetFutureWeatherHourlyByCoordInteractor_Factory.create(
                bindOpenWeatherApiRepositoryProvider, bindDbRepositoryProvider, providesGsonProvider, bindPrefsManagerProvider);
        this.bindGetFutureWeather24HoursByCoordrUseCaseProvider = DoubleCheck.provider(
                (Provider) getFutureWeatherHourlyByCoordInteractorProvider);
        // The final assignment in initialize. Nothing wired earlier depends on
        // CheckSubscribeUseCase, so placing it last is safe.
        this.checkSubscribeInteractorProvider = CheckSubscribeInteractor_Factory.create(bindSntApiRepositoryProvider);
        this.bindCheckSubscribeUseCaseProvider = DoubleCheck.provider((Provider) checkSubscribeInteractorProvider);
    }

    /**
     * Implements AppComponent by delegating to injectApp. The App returned by injectApp is
     * discarded here.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    /**
     * The only member set on App is its activity injector. Each call builds a new
     * DispatchingAndroidInjector and a new one-entry map.
     */
    private App injectApp(App instance) {
        App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
        return instance;
    }

    /**
     * Collects the three modules. AppModule is mandatory, while NetworkModule and NavigationModule
     * fall back to no-argument instances in build.
     */
    public static final class Builder {
        /**
         * Source of the Context provider; build refuses to run while this is null.
         */
        private AppModule appModule;
        private NetworkModule networkModule;
        private NavigationModule navigationModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException immediately on null, so the
         * failure points at the setter call rather than at build. Calling a setter twice keeps the
         * last module.
         */
        public DaggerAppComponent.Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Optional; when this setter is skipped, build creates a default NetworkModule.
         */
        public DaggerAppComponent.Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Optional; when this setter is skipped, build creates a default NavigationModule, which
         * backs both the Router and the NavigatorHolder.
         */
        public DaggerAppComponent.Builder navigationModule(NavigationModule navigationModule) {
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }

        /**
         * Checks AppModule first. builder().build() throws IllegalStateException with AppModule's
         * canonical name followed by " must be set", while builder().appModule(module).build()
         * succeeds with default network and navigation modules.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // The defaults are created only when the setters were skipped, so explicitly supplied
            // modules are never replaced.
            if (navigationModule == null) {
                this.navigationModule = new NavigationModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Passes this builder to the constructor, and initialize reads its three module
            // fields.
            return new DaggerAppComponent(this);
        }
    }

    /**
     * In dagger-android, AndroidInjector.Builder.create calls seedInstance and then build. The
     * null check in build therefore trips only when build is called directly without a seed.
     */
    private final class HostActivitySubcomponentBuilder
            extends BuilderModule_BindHostActivity.HostActivitySubcomponent.Builder {
        /**
         * Holds the activity being injected. Its only role in this code is to gate build.
         */
        private HostActivity seedInstance;

        @Override
        public BuilderModule_BindHostActivity.HostActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(HostActivity.class.getCanonicalName() + " must be set");
            }
            // HostActivitySubcomponentImpl's constructor reads nothing from the builder; the
            // subcomponent takes every dependency from the enclosing component.
            return new HostActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HostActivity activity) {
            // A null activity is rejected here with NullPointerException, before build's own check
            // could run.
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the MapFragment subcomponent, following the same seed-then-build contract as the
     * HostActivity builder above.
     */
    private final class MapFragmentSubcomponentBuilder
            extends BuilderModule_BindMapFragment.MapFragmentSubcomponent.Builder {
        private MapFragment seedInstance;

        @Override
        public BuilderModule_BindMapFragment.MapFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
            }
            // The resulting subcomponent builds MapPresenter, the largest presenter here.
            return new MapFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MapFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for SingleDetailsFragment. A missing seed makes build throw IllegalStateException
     * naming that class.
     */
    private final class SingleDetailsFragmentSubcomponentBuilder
            extends BuilderModule_BindSingleDetailsFragment.SingleDetailsFragmentSubcomponent.Builder {
        private SingleDetailsFragment seedInstance;

        @Override
        public BuilderModule_BindSingleDetailsFragment.SingleDetailsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SingleDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new SingleDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SingleDetailsFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for LocationPermissionFragment, whose subcomponent only needs Prefs and the Router.
     */
    private final class LocationPermissionFragmentSubcomponentBuilder
            extends BuilderModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent.Builder {
        private LocationPermissionFragment seedInstance;

        @Override
        public BuilderModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LocationPermissionFragment.class.getCanonicalName() + " must be set");
            }
            return new LocationPermissionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocationPermissionFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for WeatherSettingsFragment. Its seedInstance rejects null the same way the other
     * builders do.
     */
    private final class WeatherSettingsFragmentSubcomponentBuilder
            extends BuilderModule_BindWeatherSettingsFragment.WeatherSettingsFragmentSubcomponent.Builder {
        private WeatherSettingsFragment seedInstance;

        @Override
        public BuilderModule_BindWeatherSettingsFragment.WeatherSettingsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WeatherSettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new WeatherSettingsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WeatherSettingsFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for GeneralSettingsFragment, whose presenter is the only settings presenter that
     * also takes the Context.
     */
    private final class GeneralSettingsFragmentSubcomponentBuilder
            extends BuilderModule_BindGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent.Builder {
        private GeneralSettingsFragment seedInstance;

        @Override
        public BuilderModule_BindGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(GeneralSettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new GeneralSettingsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GeneralSettingsFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for the top-level SettingsFragment.
     */
    private final class SettingsFragmentSubcomponentBuilder
            extends BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent.Builder {
        private SettingsFragment seedInstance;

        @Override
        public BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new SettingsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingsFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for BillingOnBoardingFragment. Its subcomponent needs CheckSubscribeUseCase along
     * with Prefs and the Router.
     */
    private final class BillingOnBoardingFragmentSubcomponentBuilder
            extends BuilderModule_BindBillingOnBoardingFragment.BillingOnBoardingFragmentSubcomponent.Builder {
        private BillingOnBoardingFragment seedInstance;

        @Override
        public BuilderModule_BindBillingOnBoardingFragment.BillingOnBoardingFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BillingOnBoardingFragment.class.getCanonicalName() + " must be set");
            }
            return new BillingOnBoardingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BillingOnBoardingFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for BillingFragment, whose presenter takes the same three inputs as the on-boarding
     * billing presenter.
     */
    private final class BillingFragmentSubcomponentBuilder
            extends BuilderModule_BindBillingFragment.BillingFragmentSubcomponent.Builder {
        private BillingFragment seedInstance;

        @Override
        public BuilderModule_BindBillingFragment.BillingFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BillingFragment.class.getCanonicalName() + " must be set");
            }
            return new BillingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BillingFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for PremiumOnBoardingFragment.
     */
    private final class PremiumOnBoardingFragmentSubcomponentBuilder
            extends BuilderModule_BindPremiumOnBoardingFragment.PremiumOnBoardingFragmentSubcomponent.Builder {
        private PremiumOnBoardingFragment seedInstance;

        @Override
        public BuilderModule_BindPremiumOnBoardingFragment.PremiumOnBoardingFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PremiumOnBoardingFragment.class.getCanonicalName() + " must be set");
            }
            return new PremiumOnBoardingFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PremiumOnBoardingFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for PremiumAfterLaunchFragment.
     */
    private final class PremiumAfterLaunchFragmentSubcomponentBuilder
            extends BuilderModule_BindPremiumAfterLaunchFragment.PremiumAfterLaunchFragmentSubcomponent.Builder {
        private PremiumAfterLaunchFragment seedInstance;

        @Override
        public BuilderModule_BindPremiumAfterLaunchFragment.PremiumAfterLaunchFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PremiumAfterLaunchFragment.class.getCanonicalName() + " must be set");
            }
            return new PremiumAfterLaunchFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PremiumAfterLaunchFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for PremiumFragment.
     */
    private final class PremiumFragmentSubcomponentBuilder
            extends BuilderModule_BindPremiumFragment.PremiumFragmentSubcomponent.Builder {
        private PremiumFragment seedInstance;

        @Override
        public BuilderModule_BindPremiumFragment.PremiumFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PremiumFragment.class.getCanonicalName() + " must be set");
            }
            return new PremiumFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PremiumFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for LocationsFragment, whose subcomponent draws on the favourite-location use cases.
     */
    private final class LocationsFragmentSubcomponentBuilder
            extends BuilderModule_BindLocationsFragment.LocationsFragmentSubcomponent.Builder {
        private LocationsFragment seedInstance;

        @Override
        public BuilderModule_BindLocationsFragment.LocationsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LocationsFragment.class.getCanonicalName() + " must be set");
            }
            return new LocationsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LocationsFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for OnBoardingNewFragment.
     */
    private final class OnBoardingNewFragmentSubcomponentBuilder
            extends BuilderModule_BindOnBoardingNewFragment.OnBoardingNewFragmentSubcomponent.Builder {
        private OnBoardingNewFragment seedInstance;

        @Override
        public BuilderModule_BindOnBoardingNewFragment.OnBoardingNewFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(OnBoardingNewFragment.class.getCanonicalName() + " must be set");
            }
            return new OnBoardingNewFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OnBoardingNewFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for OnBoardingOldFragment.
     */
    private final class OnBoardingOldFragmentSubcomponentBuilder
            extends BuilderModule_BindOnBoardingOldFragment.OnBoardingOldFragmentSubcomponent.Builder {
        private OnBoardingOldFragment seedInstance;

        @Override
        public BuilderModule_BindOnBoardingOldFragment.OnBoardingOldFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(OnBoardingOldFragment.class.getCanonicalName() + " must be set");
            }
            return new OnBoardingOldFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OnBoardingOldFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for MenuFragment.
     */
    private final class MenuFragmentSubcomponentBuilder
            extends BuilderModule_BindMenuFragment.MenuFragmentSubcomponent.Builder {
        private MenuFragment seedInstance;

        @Override
        public BuilderModule_BindMenuFragment.MenuFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MenuFragment.class.getCanonicalName() + " must be set");
            }
            return new MenuFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MenuFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for MapDetailsFragment, whose presenter needs only the Router.
     */
    private final class MapDetailsFragmentSubcomponentBuilder
            extends BuilderModule_BindMapDetailsFragment.MapDetailsFragmentSubcomponent.Builder {
        private MapDetailsFragment seedInstance;

        @Override
        public BuilderModule_BindMapDetailsFragment.MapDetailsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MapDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new MapDetailsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MapDetailsFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for PrivacyPolicyFragment. It still requires a seed even though the built
     * subcomponent injects nothing.
     */
    private final class PrivacyPolicyFragmentSubcomponentBuilder
            extends BuilderModule_BindPrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent.Builder {
        private PrivacyPolicyFragment seedInstance;

        @Override
        public BuilderModule_BindPrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PrivacyPolicyFragment.class.getCanonicalName() + " must be set");
            }
            return new PrivacyPolicyFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PrivacyPolicyFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Holds no state of its own. Each HostActivity injection gets a new instance, yet every
     * dependency it hands out comes from the enclosing component's shared providers.
     */
    private final class HostActivitySubcomponentImpl implements BuilderModule_BindHostActivity.HostActivitySubcomponent {
        /**
         * Rebuilt on every call. The size hint 17 matches the seventeen put calls below, so keep
         * both in step when a fragment is added or removed.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder
                    .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(17)
                    .put(
                            MapFragment.class,
                            (Provider) mapFragmentSubcomponentBuilderProvider)
                    .put(
                            SingleDetailsFragment.class,
                            (Provider) singleDetailsFragmentSubcomponentBuilderProvider)
                    .put(
                            LocationPermissionFragment.class,
                            (Provider) locationPermissionFragmentSubcomponentBuilderProvider)
                    .put(
                            WeatherSettingsFragment.class,
                            (Provider) weatherSettingsFragmentSubcomponentBuilderProvider)
                    .put(
                            GeneralSettingsFragment.class,
                            (Provider) generalSettingsFragmentSubcomponentBuilderProvider)
                    .put(
                            SettingsFragment.class,
                            (Provider) settingsFragmentSubcomponentBuilderProvider)
                    .put(
                            BillingOnBoardingFragment.class,
                            (Provider) billingOnBoardingFragmentSubcomponentBuilderProvider)
                    .put(
                            BillingFragment.class,
                            (Provider) billingFragmentSubcomponentBuilderProvider)
                    .put(
                            PremiumOnBoardingFragment.class,
                            (Provider) premiumOnBoardingFragmentSubcomponentBuilderProvider)
                    .put(
                            PremiumAfterLaunchFragment.class,
                            (Provider) premiumAfterLaunchFragmentSubcomponentBuilderProvider)
                    .put(
                            PremiumFragment.class,
                            (Provider) premiumFragmentSubcomponentBuilderProvider)
                    .put(
                            LocationsFragment.class,
                            (Provider) locationsFragmentSubcomponentBuilderProvider)
                    .put(
                            OnBoardingNewFragment.class,
                            (Provider) onBoardingNewFragmentSubcomponentBuilderProvider)
                    .put(
                            OnBoardingOldFragment.class,
                            (Provider) onBoardingOldFragmentSubcomponentBuilderProvider)
                    .put(
                            MenuFragment.class,
                            (Provider) menuFragmentSubcomponentBuilderProvider)
                    .put(
                            MapDetailsFragment.class,
                            (Provider) mapDetailsFragmentSubcomponentBuilderProvider)
                    .put(
                            PrivacyPolicyFragment.class,
                            (Provider) privacyPolicyFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * The fragment counterpart of the activity injector. A fragment whose class is not a key
         * in the map makes its inject call throw IllegalArgumentException.
         */
        private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Builds a new HostActivityPresenter per injection from five memoized providers. The
         * presenter therefore shares Prefs, the Router and three SntApi-based use cases with the
         * rest of the app.
         */
        private HostActivityPresenter getHostActivityPresenter() {
            return new HostActivityPresenter(bindPrefsManagerProvider.get(),
                    provideRouterProvider.get(), bindGetClientVersionUseCaseProvider.get(),
                    bindCreateTokenUseCaseProvider.get(), bindSubscriptionStatusUseCaseProvider.get());
        }

        /**
         * Builder contents are not read; the seeded activity is not kept.
         */
        private HostActivitySubcomponentImpl(HostActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(HostActivity activity) {
            injectHostActivity(activity);
        }

        /**
         * The activity receives its fragment injector, presenter, Prefs, Router and
         * NavigatorHolder in that order. Because Prefs and the Router come from DoubleCheck
         * providers, the activity and its presenter hold the very same objects.
         */
        private HostActivity injectHostActivity(HostActivity instance) {
            HostActivity_MembersInjector.injectFragmentInjector(instance,
                    getDispatchingAndroidInjectorOfFragment());
            HostActivity_MembersInjector.injectMPresenter(instance, getHostActivityPresenter());
            HostActivity_MembersInjector.injectPrefs(instance, bindPrefsManagerProvider.get());
            HostActivity_MembersInjector.injectRouter(instance, provideRouterProvider.get());
            HostActivity_MembersInjector.injectNavigatorHolder(instance, provideNavigatorHolderProvider.get());
            return instance;
        }
    }

    /**
     * The subcomponent for MapFragment. Its only work is building MapPresenter and setting two
     * members.
     */
    private final class MapFragmentSubcomponentImpl implements BuilderModule_BindMapFragment.MapFragmentSubcomponent {
        /**
         * Passes sixteen arguments in the order of MapPresenter's constructor. Each one is a
         * shared memoized instance, so only the presenter itself is new for each MapFragment
         * injection.
         */
        private MapPresenter getMapPresenter() {
            return new MapPresenter(providesContext$presentation_prodReleaseProvider.get(),
                    provideRouterProvider.get(), bindGetCurrentWeatherByTilerUseCaseProvider.get(),
                    bindGetCurrentWeatherDailyByCoordrUseCaseProvider.get(),
                    bindGetCurrentWeatherHourlyByCoordrUseCaseProvider.get(),
                    bindGetCurrentWeatherTwoHourlyByCoordrUseCaseProvider.get(),
                    bindPrefsManagerProvider.get(), provideWeatherConditionMapperProvider.get(),
                    bindGetAllFavoriteLocationsUseCaseProvider.get(),
                    bindGetFavoriteLocationUseCaseProvider.get(),
                    bindSaveFavoriteLocationUseCaseProvider.get(),
                    bindRemoveFavoriteLocationUseCaseProvider.get(),
                    bindGetClientConfigurationUseCaseProvider.get(), bindGetFiresUseCaseProvider.get(),
                    bindGetStormCellsUseCaseProvider.get(), bindGetLightningsUseCaseProvider.get());
        }

        private MapFragmentSubcomponentImpl(MapFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(MapFragment fragment) {
            injectMapFragment(fragment);
        }

        private MapFragment injectMapFragment(MapFragment instance) {
            // The presenter is set first and then the Router. The Router passed to the fragment is
            // the same object the presenter already holds.
            MapFragment_MembersInjector.injectPresenter(instance, getMapPresenter());
            MapFragment_MembersInjector.injectRouter(instance, provideRouterProvider.get());
            return instance;
        }
    }

    private final class SingleDetailsFragmentSubcomponentImpl
            implements BuilderModule_BindSingleDetailsFragment.SingleDetailsFragmentSubcomponent {
        /**
         * Eleven shared dependencies. This is the only presenter that receives the future-hourly
         * weather use case.
         */
        private SingleDetailsPresenter getSingleDetailsPresenter() {
            return new SingleDetailsPresenter(providesContext$presentation_prodReleaseProvider.get(),
                    bindGetCurrentWeatherDailyByCoordrUseCaseProvider.get(),
                    bindGetCurrentWeatherHourlyByCoordrUseCaseProvider.get(),
                    bindSaveFavoriteLocationUseCaseProvider.get(),
                    bindRemoveFavoriteLocationUseCaseProvider.get(),
                    bindGetFavoriteLocationUseCaseProvider.get(),
                    bindGetAllFavoriteLocationsUseCaseProvider.get(),
                    bindGetFutureWeather24HoursByCoordrUseCaseProvider.get(),
                    bindPrefsManagerProvider.get(), provideRouterProvider.get(),
                    provideWeatherConditionMapperProvider.get());
        }

        private SingleDetailsFragmentSubcomponentImpl(SingleDetailsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(SingleDetailsFragment fragment) {
            injectSingleDetailsFragment(fragment);
        }

        private SingleDetailsFragment injectSingleDetailsFragment(SingleDetailsFragment instance) {
            // Only the presenter is set. The fragment gets no direct Router or Prefs member,
            // unlike MapFragment.
            SingleDetailsFragment_MembersInjector.injectPresenter(instance, getSingleDetailsPresenter());
            return instance;
        }
    }

    private final class LocationPermissionFragmentSubcomponentImpl
            implements BuilderModule_BindLocationPermissionFragment.LocationPermissionFragmentSubcomponent {
        /**
         * Needs only Prefs and the Router, and both are shared.
         */
        private LocationPermissionPresenter getLocationPermissionPresenter() {
            return new LocationPermissionPresenter(bindPrefsManagerProvider.get(),
                    provideRouterProvider.get());
        }

        private LocationPermissionFragmentSubcomponentImpl(LocationPermissionFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(LocationPermissionFragment fragment) {
            injectLocationPermissionFragment(fragment);
        }

        private LocationPermissionFragment injectLocationPermissionFragment(LocationPermissionFragment instance) {
            LocationPermissionFragment_MembersInjector.injectPresenter(instance, getLocationPermissionPresenter());
            return instance;
        }
    }

    private final class WeatherSettingsFragmentSubcomponentImpl
            implements BuilderModule_BindWeatherSettingsFragment.WeatherSettingsFragmentSubcomponent {
        /**
         * Takes the same two inputs as LocationPermissionPresenter, in the same order.
         */
        private WeatherSettingsPresenter getWeatherSettingsPresenter() {
            return new WeatherSettingsPresenter(bindPrefsManagerProvider.get(), provideRouterProvider.get());
        }

        private WeatherSettingsFragmentSubcomponentImpl(WeatherSettingsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(WeatherSettingsFragment fragment) {
            injectWeatherSettingsFragment(fragment);
        }

        private WeatherSettingsFragment injectWeatherSettingsFragment(WeatherSettingsFragment instance) {
            WeatherSettingsFragment_MembersInjector.injectPresenter(instance, getWeatherSettingsPresenter());
            return instance;
        }
    }

    private final class GeneralSettingsFragmentSubcomponentImpl
            implements BuilderModule_BindGeneralSettingsFragment.GeneralSettingsFragmentSubcomponent {
        private GeneralSettingsPresenter getGeneralSettingsPresenter() {
            // Adds the shared Context ahead of Prefs and the Router.
            return new GeneralSettingsPresenter(providesContext$presentation_prodReleaseProvider.get(),
                    bindPrefsManagerProvider.get(), provideRouterProvider.get());
        }

        private GeneralSettingsFragmentSubcomponentImpl(GeneralSettingsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(GeneralSettingsFragment fragment) {
            injectGeneralSettingsFragment(fragment);
        }

        private GeneralSettingsFragment injectGeneralSettingsFragment(GeneralSettingsFragment instance) {
            GeneralSettingsFragment_MembersInjector.injectPresenter(instance, getGeneralSettingsPresenter());
            return instance;
        }
    }

    private final class SettingsFragmentSubcomponentImpl
            implements BuilderModule_BindSettingsFragment.SettingsFragmentSubcomponent {
        private SettingsPresenter getSettingsPresenter() {
            // Prefs and the Router, in the order SettingsPresenter's constructor takes them.
            return new SettingsPresenter(bindPrefsManagerProvider.get(), provideRouterProvider.get());
        }

        private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectPresenter(instance, getSettingsPresenter());
            return instance;
        }
    }

    private final class BillingOnBoardingFragmentSubcomponentImpl
            implements BuilderModule_BindBillingOnBoardingFragment.BillingOnBoardingFragmentSubcomponent {
        private BillingOnBoardingPresenter getBillingOnBoardingPresenter() {
            // Combines Prefs, the Router and CheckSubscribeUseCase. The subscription check
            // therefore runs through the shared SntApi repository.
            return new BillingOnBoardingPresenter(bindPrefsManagerProvider.get(),
                    provideRouterProvider.get(), bindCheckSubscribeUseCaseProvider.get());
        }

        private BillingOnBoardingFragmentSubcomponentImpl(BillingOnBoardingFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BillingOnBoardingFragment fragment) {
            injectBillingOnBoardingFragment(fragment);
        }

        private BillingOnBoardingFragment injectBillingOnBoardingFragment(BillingOnBoardingFragment instance) {
            BillingOnBoardingFragment_MembersInjector.injectPresenter(instance,
                    getBillingOnBoardingPresenter());
            return instance;
        }
    }

    private final class BillingFragmentSubcomponentImpl
            implements BuilderModule_BindBillingFragment.BillingFragmentSubcomponent {
        private BillingPresenter getBillingPresenter() {
            // Takes the same three inputs in the same order as BillingOnBoardingPresenter.
            return new BillingPresenter(bindPrefsManagerProvider.get(), provideRouterProvider.get(),
                    bindCheckSubscribeUseCaseProvider.get());
        }

        private BillingFragmentSubcomponentImpl(BillingFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BillingFragment fragment) {
            injectBillingFragment(fragment);
        }

        private BillingFragment injectBillingFragment(BillingFragment instance) {
            BillingFragment_MembersInjector.injectPresenter(instance, getBillingPresenter());
            return instance;
        }
    }

    private final class PremiumOnBoardingFragmentSubcomponentImpl
            implements BuilderModule_BindPremiumOnBoardingFragment.PremiumOnBoardingFragmentSubcomponent {
        private PremiumOnBoardingPresenter getPremiumOnBoardingPresenter() {
            // Passes client configuration before the subscription check.
            // PremiumAfterLaunchPresenter below takes the same two use cases in the reverse order.
            return new PremiumOnBoardingPresenter(bindPrefsManagerProvider.get(),
                    provideRouterProvider.get(), bindGetClientConfigurationUseCaseProvider.get(),
                    bindCheckSubscribeUseCaseProvider.get());
        }

        private PremiumOnBoardingFragmentSubcomponentImpl(PremiumOnBoardingFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(PremiumOnBoardingFragment fragment) {
            injectPremiumOnBoardingFragment(fragment);
        }

        private PremiumOnBoardingFragment injectPremiumOnBoardingFragment(PremiumOnBoardingFragment instance) {
            PremiumOnBoardingFragment_MembersInjector.injectPresenter(instance,
                    getPremiumOnBoardingPresenter());
            return instance;
        }
    }

    private final class PremiumAfterLaunchFragmentSubcomponentImpl
            implements BuilderModule_BindPremiumAfterLaunchFragment.PremiumAfterLaunchFragmentSubcomponent {
        private PremiumAfterLaunchPresenter getPremiumAfterLaunchPresenter() {
            // The subscription check comes before client configuration here, matching this
            // presenter's own constructor rather than PremiumOnBoardingPresenter's.
            return new PremiumAfterLaunchPresenter(bindPrefsManagerProvider.get(),
                    provideRouterProvider.get(), bindCheckSubscribeUseCaseProvider.get(),
                    bindGetClientConfigurationUseCaseProvider.get());
        }

        private PremiumAfterLaunchFragmentSubcomponentImpl(PremiumAfterLaunchFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(PremiumAfterLaunchFragment fragment) {
            injectPremiumAfterLaunchFragment(fragment);
        }

        private PremiumAfterLaunchFragment injectPremiumAfterLaunchFragment(PremiumAfterLaunchFragment instance) {
            PremiumAfterLaunchFragment_MembersInjector.injectPresenter(instance,
                    getPremiumAfterLaunchPresenter());
            return instance;
        }
    }

    private final class PremiumFragmentSubcomponentImpl
            implements BuilderModule_BindPremiumFragment.PremiumFragmentSubcomponent {
        private PremiumPresenter getPremiumPresenter() {
            // The argument order matches PremiumOnBoardingPresenter's: Prefs, Router, client
            // configuration, then subscription check.
            return new PremiumPresenter(bindPrefsManagerProvider.get(), provideRouterProvider.get(),
                    bindGetClientConfigurationUseCaseProvider.get(),
                    bindCheckSubscribeUseCaseProvider.get());
        }

        private PremiumFragmentSubcomponentImpl(PremiumFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(PremiumFragment fragment) {
            injectPremiumFragment(fragment);
        }

        private PremiumFragment injectPremiumFragment(PremiumFragment instance) {
            PremiumFragment_MembersInjector.injectPresenter(instance, getPremiumPresenter());
            return instance;
        }
    }

    private final class LocationsFragmentSubcomponentImpl
            implements BuilderModule_BindLocationsFragment.LocationsFragmentSubcomponent {
        private LocationsPresenter getLocationsPresenter() {
            // Seven inputs: Prefs, the Router, three favourite-location use cases, the condition
            // mapper and the daily weather use case. The getter for a single favourite location is
            // not among them.
            return new LocationsPresenter(bindPrefsManagerProvider.get(), provideRouterProvider.get(),
                    bindGetAllFavoriteLocationsUseCaseProvider.get(),
                    bindSaveFavoriteLocationUseCaseProvider.get(),
                    bindRemoveFavoriteLocationUseCaseProvider.get(),
                    provideWeatherConditionMapperProvider.get(),
                    bindGetCurrentWeatherDailyByCoordrUseCaseProvider.get());
        }

        private LocationsFragmentSubcomponentImpl(LocationsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(LocationsFragment fragment) {
            injectLocationsFragment(fragment);
        }

        private LocationsFragment injectLocationsFragment(LocationsFragment instance) {
            LocationsFragment_MembersInjector.injectPresenter(instance, getLocationsPresenter());
            return instance;
        }
    }

    private final class OnBoardingNewFragmentSubcomponentImpl
            implements BuilderModule_BindOnBoardingNewFragment.OnBoardingNewFragmentSubcomponent {
        private OnBoardingNewPresenter getOnBoardingNewPresenter() {
            // Only Prefs and the Router are needed.
            return new OnBoardingNewPresenter(bindPrefsManagerProvider.get(), provideRouterProvider.get());
        }

        private OnBoardingNewFragmentSubcomponentImpl(OnBoardingNewFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(OnBoardingNewFragment fragment) {
            injectOnBoardingNewFragment(fragment);
        }

        private OnBoardingNewFragment injectOnBoardingNewFragment(OnBoardingNewFragment instance) {
            // This fragment's member injector method is injectNewPresenter rather than
            // injectPresenter, so it must match the member name declared in OnBoardingNewFragment.
            OnBoardingNewFragment_MembersInjector.injectNewPresenter(instance,
                    getOnBoardingNewPresenter());
            return instance;
        }
    }

    private final class OnBoardingOldFragmentSubcomponentImpl
            implements BuilderModule_BindOnBoardingOldFragment.OnBoardingOldFragmentSubcomponent {
        private OnBoardingOldPresenter getOnBoardingOldPresenter() {
            // Takes the same inputs as the new on-boarding presenter. Each screen still gets its
            // own presenter instance.
            return new OnBoardingOldPresenter(bindPrefsManagerProvider.get(), provideRouterProvider.get());
        }

        private OnBoardingOldFragmentSubcomponentImpl(OnBoardingOldFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(OnBoardingOldFragment fragment) {
            injectOnBoardingOldFragment(fragment);
        }

        private OnBoardingOldFragment injectOnBoardingOldFragment(OnBoardingOldFragment instance) {
            OnBoardingOldFragment_MembersInjector.injectPresenter(instance,
                    getOnBoardingOldPresenter());
            return instance;
        }
    }

    private final class MenuFragmentSubcomponentImpl
            implements BuilderModule_BindMenuFragment.MenuFragmentSubcomponent {
        private MenuPresenter getMenuPresenter() {
            // The Router comes before Prefs here, the reverse of the other presenters, followed by
            // the subscription check.
            return new MenuPresenter(provideRouterProvider.get(), bindPrefsManagerProvider.get(),
                    bindCheckSubscribeUseCaseProvider.get());
        }

        private MenuFragmentSubcomponentImpl(MenuFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(MenuFragment fragment) {
            injectMenuFragment(fragment);
        }

        private MenuFragment injectMenuFragment(MenuFragment instance) {
            MenuFragment_MembersInjector.injectPresenter(instance, getMenuPresenter());
            return instance;
        }
    }

    private final class MapDetailsFragmentSubcomponentImpl
            implements BuilderModule_BindMapDetailsFragment.MapDetailsFragmentSubcomponent {
        private MapDetailsPresenter getMapDetailsPresenter() {
            // The smallest presenter here; it needs only the Router.
            return new MapDetailsPresenter(provideRouterProvider.get());
        }

        private MapDetailsFragmentSubcomponentImpl(MapDetailsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(MapDetailsFragment fragment) {
            injectMapDetailsFragment(fragment);
        }

        private MapDetailsFragment injectMapDetailsFragment(MapDetailsFragment instance) {
            MapDetailsFragment_MembersInjector.injectPresenter(instance, getMapDetailsPresenter());
            return instance;
        }
    }

    /**
     * Has no presenter getter. Nothing is built for this fragment.
     */
    private final class PrivacyPolicyFragmentSubcomponentImpl
            implements BuilderModule_BindPrivacyPolicyFragment.PrivacyPolicyFragmentSubcomponent {
        private PrivacyPolicyFragmentSubcomponentImpl(PrivacyPolicyFragmentSubcomponentBuilder builder) {
        }

        /**
         * Leaves the fragment unchanged. Its only effect is that dispatch finds a factory for
         * PrivacyPolicyFragment and returns normally instead of throwing.
         */
        @Override
        public void inject(PrivacyPolicyFragment fragment) {

        }
    }
}
