/*
 * Holds a single time zone string in an immutable data class.
 */
package com.elnotec.android.domain.entity.aeris

data class Profile(val tz: String)
