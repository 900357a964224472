/*
 * Groups the main title, subtitle, buy-button text, payment condition and product id; the class is
 * open, so subclasses can extend it.
 */
package com.elnotec.android.domain.entity.snt

open class SubscriptionDetails(

    val titleMain: TitleMain,

    val subTitleMain: SubTitleMain,

    val mainProductId: String,

    val titleMainBuyBtn: TitleMainBuyBtn,

    val paymentCondition: PaymentCondition

)
