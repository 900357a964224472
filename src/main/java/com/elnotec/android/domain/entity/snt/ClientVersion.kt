/*
 * Carries one flag that tells whether the client needs an update.
 */
package com.elnotec.android.domain.entity.snt

data class ClientVersion(
    val isNeedUpdate: Boolean
)
