/*
 * Wraps a single Configuration object that holds the client settings.
 */
package com.elnotec.android.domain.entity.snt

data class ClientConfiguration(
    val configuration: Configuration
)
