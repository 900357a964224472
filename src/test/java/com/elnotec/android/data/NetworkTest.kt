/*
 * Tests the weather and backend repositories and their interactors over real HTTP. Before each
 * test, setUp starts both replacement servers on free ports and builds a NetworkModule with their
 * base URLs. It then chains the module's OkHttp, Gson and Retrofit providers into the two
 * repository objects. Each test calls interactors on the main dispatcher through onMain. Caching
 * is shown by stopping the weather server partway through a test and repeating the same requests.
 * The error test expects each repository to raise its own exception type. Both servers stop after
 * each test.
 */
package com.elnotec.android.data

import com.elnotec.android.data.exception.AerisApiException
import com.elnotec.android.data.exception.SntApiException
import com.elnotec.android.data.manager.BestCoordsFinderImpl
import com.elnotec.android.data.manager.BestLightningsFinderImpl
import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.data.repository.AerisApiRepositoryImpl
import com.elnotec.android.data.repository.DbRepositoryImpl
import com.elnotec.android.data.repository.SntApiRepositoryImpl
import com.elnotec.android.domain.usecase.CheckSubscribeUseCase
import com.elnotec.android.domain.usecase.CreateTokenUseCase
import com.elnotec.android.domain.usecase.GetClientConfigurationUseCase
import com.elnotec.android.domain.usecase.GetClientVersionUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherByBoundsUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherDailyByCoordUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherHourlyByCoordUseCase
import com.elnotec.android.domain.usecase.GetCurrentWeatherSixHourlyByCoordUseCase
import com.elnotec.android.domain.usecase.GetLightningsUseCase
import com.elnotec.android.domain.usecase.SubscriptionStatusUseCase
import com.elnotec.android.domain.usecase.interactor.CheckSubscribeInteractor
import com.elnotec.android.domain.usecase.interactor.CreateTokenInteractor
import com.elnotec.android.domain.usecase.interactor.GetClientConfigurationInteractor
import com.elnotec.android.domain.usecase.interactor.GetClientVersionInteractor
import com.elnotec.android.domain.usecase.interactor.GetCurrentWeatherByBoundsInteractor
import com.elnotec.android.domain.usecase.interactor.GetCurrentWeatherDailyByCoordInteractor
import com.elnotec.android.domain.usecase.interactor.GetCurrentWeatherHourlyByCoordInteractor
import com.elnotec.android.domain.usecase.interactor.GetCurrentWeatherSixHourlyByCoordInteractor
import com.elnotec.android.domain.usecase.interactor.GetFiresInteractor
import com.elnotec.android.domain.usecase.interactor.GetLightningsInteractor
import com.elnotec.android.domain.usecase.interactor.GetStormCellsInteractor
import com.elnotec.android.domain.usecase.interactor.SubscriptionStatusInteractor
import com.elnotec.android.onMain
import com.elnotec.android.presentation.di.module.NetworkModule
import com.elnotec.android.presentation.ui.utils.generateSign
import com.elnotec.android.presentation.ui.utils.getApplicationPackageName
import com.elnotec.android.presentation.ui.utils.getApplicationVersion
import com.elnotec.android.presentation.ui.utils.getCheckSubscribeParams
import com.elnotec.android.presentation.ui.utils.getClientConfigurationParams
import com.elnotec.android.presentation.ui.utils.getCreateTokenParams
import com.elnotec.android.presentation.ui.utils.getDeviceId
import com.elnotec.android.resetDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendServer
import stubs.WeatherServer

/**
 * The first commit's interactors and repositories, wired to the real NetworkModule and the
 * replacement servers.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Started anew for each test, because the cache test stops the weather server partway through.
     */
    private lateinit var weatherServer: WeatherServer
    private lateinit var backendServer: BackendServer
    private lateinit var aeris: AerisApiRepositoryImpl
    private lateinit var snt: SntApiRepositoryImpl
    /**
     * The forecast and lightning interactors use these two objects as their cache and settings
     * store.
     */
    private val db = DbRepositoryImpl(context)
    private val prefs = PrefsImpl(context)

    @Before
    fun setUp() {
        resetDb()
        weatherServer = WeatherServer.start(0)
        // Port 0 lets the system choose a free port. A minimum version of 2.0 makes the backend
        // ask this app for an update, which backendChainNeverGrantsASubscription asserts.
        backendServer = BackendServer.start(0, "2.0")
        // The base URLs are passed straight to the module here, not through the system properties
        // that Servers.start sets.
        val module = NetworkModule(backendServer.baseUrl, weatherServer.baseUrl)
        // One OkHttp client and one Gson instance are shared by both Retrofit builds.
        val client = module.providesApiOkHttpClient(module.providesLoggingInterceptor())
        val gson = module.providesGson()
        aeris = AerisApiRepositoryImpl(module.providesAerisApi(module.providesAerisRetrofit(client, gson)))
        snt = SntApiRepositoryImpl(module.providesSntApi(module.providesSntRetrofit(client, gson)))
    }

    @After
    fun tearDown() {
        weatherServer.stop()
        backendServer.stop()
    }

    @Test
    fun forecastsAreDownloadedThenServedFromTheCache() = onMain {
        // The interactors take their own Gson, built from a default NetworkModule.
        val gson = NetworkModule().providesGson()
        val daily = GetCurrentWeatherDailyByCoordInteractor(aeris, db, gson, prefs)
        val hourly = GetCurrentWeatherHourlyByCoordInteractor(aeris, db, gson, prefs)
        val sixHourly = GetCurrentWeatherSixHourlyByCoordInteractor(aeris, db, gson, prefs)
        val days = daily.get(GetCurrentWeatherDailyByCoordUseCase.Request(52.52, 13.405))
        val hours = hourly.get(GetCurrentWeatherHourlyByCoordUseCase.Request(52.52, 13.405))
        val steps = sixHourly.get(GetCurrentWeatherSixHourlyByCoordUseCase.Request(52.52, 13.405))
        assertTrue(days.size > 1)
        assertTrue(hours.size > 1)
        // The six-hourly answer must hold exactly five icons.
        assertEquals(5, steps.iconList.size)

        // With the weather server down, the repeated requests can only be answered from the stored
        // copies. Equal results therefore show that the first calls saved them.
        weatherServer.stop()
        assertEquals(days, daily.get(GetCurrentWeatherDailyByCoordUseCase.Request(52.52, 13.405)))
        assertEquals(hours, hourly.get(GetCurrentWeatherHourlyByCoordUseCase.Request(52.52, 13.405)))
        assertEquals(steps, sixHourly.get(GetCurrentWeatherSixHourlyByCoordUseCase.Request(52.52, 13.405)))
    }

    @Test
    fun boundsGiveWeatherForCitiesInsideTheVisibleBox() = onMain {
        val gson = NetworkModule().providesGson()
        // Besides the repository, the bounds interactor takes a coordinate finder built from the
        // app context and the same Gson.
        val bounds = GetCurrentWeatherByBoundsInteractor(aeris, BestCoordsFinderImpl(context, gson), db, gson, prefs, context)
        val northEast = GetCurrentWeatherByBoundsUseCase.Point(55.0, 15.0)
        // The box covers latitudes 46 to 55 and longitudes 0 to 15. The assertion below uses
        // closed ranges, so markers lying on an edge still count as inside.
        val southWest = GetCurrentWeatherByBoundsUseCase.Point(46.0, 0.0)
        val markers = bounds.get(GetCurrentWeatherByBoundsUseCase.Request(northEast, southWest))
        assertTrue(markers.size > 1)
        assertTrue(markers.all { it.lat in 46.0..55.0 && it.lng in 0.0..15.0 })
    }

    @Test
    fun firesStormCellsAndLightningsAreDownloaded() = onMain {
        assertTrue(GetFiresInteractor(aeris, db, prefs).get().isNotEmpty())
        assertTrue(GetStormCellsInteractor(aeris, db, prefs).get().isNotEmpty())
        // The request's box has its north-east corner at (50, -60) and its south-west corner at
        // (20, -130), in the same order as the bounds request above.
        val lightnings = GetLightningsInteractor(aeris, db, BestLightningsFinderImpl(context, NetworkModule().providesGson()), prefs).get(35.47, -97.51,
            GetLightningsUseCase.Request(GetLightningsUseCase.Point(50.0, -60.0), GetLightningsUseCase.Point(20.0, -130.0)))
        assertTrue(lightnings.isNotEmpty())
    }

    @Test
    fun backendChainNeverGrantsASubscription() = onMain {
        // The minimum version of 2.0 set in setUp makes this check report that an update is
        // needed.
        val version = GetClientVersionInteractor(snt).get(
            GetClientVersionUseCase.Request(getDeviceId(), getApplicationVersion(), getApplicationPackageName()))
        assertTrue(version.isNeedUpdate)

        val tokenParams = getCreateTokenParams()
        // The token request is signed by generateSign over the same parameters it sends.
        val token = CreateTokenInteractor(snt).create(
            CreateTokenUseCase.Request(getDeviceId(), tokenParams, generateSign(tokenParams))).token
        // The token goes into every later call as a Bearer authorisation value.
        val bearer = "Bearer $token"
        // The status request sends no parameters, so it signs an empty map. Its answer must not
        // show an active subscription.
        assertFalse(SubscriptionStatusInteractor(snt).check(
            SubscriptionStatusUseCase.Request(getDeviceId(), bearer, generateSign(hashMapOf()))).isActive)

        val configParams = getClientConfigurationParams()
        val configuration = GetClientConfigurationInteractor(snt).get(
            GetClientConfigurationUseCase.Request(getDeviceId(), configParams, bearer, generateSign(configParams)))
        assertTrue(configuration.configuration.purchaseProductIdList.isNotEmpty())

        // The product id comes from the configuration's range of ids, and the purchase token is
        // made up. The backend must refuse the purchase without granting anything.
        val checkParams = getCheckSubscribeParams("weather_radar_premium_month", "token-1")
        val answer = CheckSubscribeInteractor(snt).check(
            CheckSubscribeUseCase.Request(getDeviceId(), checkParams, bearer, generateSign(checkParams)))
        // Here a refusal comes back inside the answer as a non-zero code with a message, not as an
        // exception as in subscriptionStatus below.
        assertNotEquals(0, answer.code)
        assertTrue(answer.message.isNotEmpty())
    }

    @Test
    fun errorAnswersRaiseTheirExceptions() = onMain {
        try {
            // An unknown filter makes the weather server answer with its error envelope, which the
            // repository must raise as AerisApiException.
            aeris.getForecastWeatherByCoords(52.52, 13.405, "no-such-filter", "1", "", "", "id", "secret")
            fail("the Aeris error envelope must raise")
        } catch (expected: AerisApiException) {
        }
        try {
            // A wrong bearer token and sign must make the backend answer with a non-zero code.
            snt.subscriptionStatus(getDeviceId(), "Bearer wrong", "sign")
            fail("a non-zero backend code must raise")
        } catch (expected: SntApiException) {
        }
    }
}
