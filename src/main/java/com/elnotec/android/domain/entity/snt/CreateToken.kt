/*
 * Holds the one token string returned when a token is created.
 */
package com.elnotec.android.domain.entity.snt

data class CreateToken (
        val token: String
)
