package com.elnotec.android.data.exception

/**
 * Raised when the Aeris API answers with a false success flag. Like SntApiException, it carries
 * no message or cause.
 */
class AerisApiException: Exception()
