/*
 * Subscription status made of active and trial flags, a product id and an expiration date kept as
 * a string.
 */
package com.elnotec.android.domain.entity.snt

data class CheckSubscribe(
    val activeExpirationDate: String,
    val isActive: Boolean,
    val isTrial: Boolean,
    val productId: String
)
