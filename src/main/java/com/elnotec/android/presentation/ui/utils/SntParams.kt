package com.elnotec.android.presentation.ui.utils

import com.elnotec.android.data.manager.PrefsImpl
import com.elnotec.android.presentation.App
import java.security.MessageDigest
import java.util.HashMap
import java.util.Locale
import java.util.UUID

// region [Backend request helpers]

/**
 * The install's unique id: made once and kept in Prefs, so the backend sees one device.
 */
fun getDeviceId(): String {
    val prefs = PrefsImpl(App.applicationContext())
    if (prefs.getInstallUniqueId().isEmpty()) {
        prefs.setInstallUniqueId(UUID.randomUUID().toString())
    }
    return prefs.getInstallUniqueId()
}

fun getApplicationVersion(): String = App.applicationContext().run {
    packageManager.getPackageInfo(packageName, 0).versionName
}

fun getApplicationPackageName(): String = App.applicationContext().packageName

fun getCreateTokenParams(): HashMap<String, String> = hashMapOf(
    "platform" to "android",
    "version" to getApplicationVersion(),
    "applicationPackageName" to getApplicationPackageName()
)

fun getClientConfigurationParams(): HashMap<String, String> = hashMapOf(
    "version" to getApplicationVersion(),
    "locale" to Locale.getDefault().toString()
)

fun getCheckSubscribeParams(productId: String, purchaseToken: String): HashMap<String, String> = hashMapOf(
    "applicationPackageName" to getApplicationPackageName(),
    "productId" to productId,
    "purchaseToken" to purchaseToken
)

/**
 * A plain SHA-256 digest of the parameters sorted by key, as key=value pairs joined by '&'.
 */
fun generateSign(params: Map<String, String>): String {
    val joined = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
    return MessageDigest.getInstance("SHA-256").digest(joined.toByteArray())
        .joinToString("") { "%02x".format(it) }
}
// endregion [Backend request helpers]
