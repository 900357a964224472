package com.elnotec.android.domain.entity.aeris

/**
 * The profile of a fire: only the tz string, like Profile.
 */
data class ProfileFires(val tz: String)
