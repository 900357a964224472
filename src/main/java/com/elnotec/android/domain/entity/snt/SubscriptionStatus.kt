/*
 * Holds one flag, isActive; as a data class, equals compares that flag.
 */
package com.elnotec.android.domain.entity.snt

data class SubscriptionStatus(

    val isActive: Boolean

)
