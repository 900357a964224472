/*
 * Carries no message or cause; only its type tells it apart.
 */
package com.elnotec.android.data.exception

class SntApiException: Exception()
