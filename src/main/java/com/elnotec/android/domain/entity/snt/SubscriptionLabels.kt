/*
 * Bundles three read-only label sets under the fields ru, us and other.
 */
package com.elnotec.android.domain.entity.snt

class SubscriptionLabels(

    val ru: RU,
    val us: US,
    val other: Other

)
