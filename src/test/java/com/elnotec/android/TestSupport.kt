package com.elnotec.android

import android.content.Intent
import android.os.Looper
import android.support.v4.app.Fragment
import com.elnotec.android.presentation.di.module.NetworkModule
import com.elnotec.android.presentation.ui.activity.HostActivity
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import stubs.BackendServer
import stubs.WeatherServer
import com.elnotec.android.data.db.Db
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Runs a suspending block on Dispatchers.Main, as the app's presenters do, and turns the
 * Robolectric main looper until it ends: a blocking runBlocking on the test thread would never let
 * the block's main-thread steps run.
 */
fun <T> onMain(timeoutMs: Long = 20_000, block: suspend () -> T): T {
    val deferred = GlobalScope.async(Dispatchers.Main) { block() }
    idleMainUntil(timeoutMs) { deferred.isCompleted }
    return deferred.getCompleted()
}

/** Turns the main looper until the condition holds; fails after timeoutMs. */
fun idleMainUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting on the main looper" }
        looper.idle()
        Thread.sleep(5)
    }
}

/**
 * A view that records the names of the commands that reach it: attached to a presenter, it is the
 * new screen that Moxy hands the saved commands to when the phone turns.
 */
inline fun <reified V> recordingView(calls: MutableList<String>): V =
    Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { view, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(view)
            "equals" -> view === args[0]
            else -> calls.add(method.name).let { null }
        }
    } as V

/**
 * Db keeps its instance in a static field, which outlives Robolectric's per-test application and
 * database files: drop it so that each test opens its own database.
 */
fun resetDb() {
    val field = Db::class.java.getDeclaredField("INSTANCE")
    field.isAccessible = true
    (field.get(null) as Db?)?.close()
    field.set(null, null)
}

/** Both replacement servers on free ports, with the app's base-URL settings pointed at them. */
object Servers {
    var weather: WeatherServer? = null
    var backend: BackendServer? = null

    fun start(minimumVersion: String = "0") {
        stop()
        weather = WeatherServer.start(0)
        backend = BackendServer.start(0, minimumVersion)
        System.setProperty(NetworkModule.AERIS_BASE_URL, weather!!.baseUrl)
        System.setProperty(NetworkModule.SNT_BASE_URL, backend!!.baseUrl)
    }

    fun stop() {
        weather?.stop()
        backend?.stop()
    }
}

/**
 * A test of the running app: the servers run for the whole class, each test gets its own database,
 * and launch() starts HostActivity as the launcher would.
 */
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServers() = Servers.start()

        @JvmStatic
        @AfterClass
        fun stopServers() = Servers.stop()
    }

    @Before
    fun freshDatabase() = resetDb()

    fun launch(intent: Intent? = null): HostActivity =
        Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()

    /** The fragment shown in the host's container. */
    val HostActivity.screen: Fragment? get() = supportFragmentManager.findFragmentById(R.id.container)

    inline fun <reified T : Fragment> HostActivity.awaitScreen(): T {
        idleMainUntil { screen is T }
        return screen as T
    }
}

