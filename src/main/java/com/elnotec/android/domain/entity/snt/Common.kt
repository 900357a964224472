/*
 * Subscription details variant used as the common entry of Other and RU.
 */
package com.elnotec.android.domain.entity.snt

/**
 * Forwards all five arguments unchanged to SubscriptionDetails and adds no fields, so it matches
 * DeepLink in shape and differs from it only by type.
 */
class Common(
        titleMain: TitleMain,
        subTitleMain: SubTitleMain,
        mainProductId: String,
        titleMainBuyBtn: TitleMainBuyBtn,
        paymentCondition: PaymentCondition
): SubscriptionDetails(
        titleMain = titleMain,
        subTitleMain = subTitleMain,
        mainProductId = mainProductId,
        titleMainBuyBtn = titleMainBuyBtn,
        paymentCondition = paymentCondition)
