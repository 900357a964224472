package com.elnotec.android

import android.os.Looper
import com.elnotec.android.data.db.Db
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspending block on Dispatchers.Main, as the app's presenters do, and turns the
 * Robolectric main looper until it ends: the repositories switch to the main thread themselves,
 * and a blocking runBlocking on the test thread would never let them.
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
 * Db keeps its instance in a static field, which outlives Robolectric's per-test application and
 * database files: drop it so that each test opens its own database.
 */
fun resetDb() {
    val field = Db::class.java.getDeclaredField("INSTANCE")
    field.isAccessible = true
    (field.get(null) as Db?)?.close()
    field.set(null, null)
}
