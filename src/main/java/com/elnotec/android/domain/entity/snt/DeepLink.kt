/*
 * Subscription details variant held in the deeplink field of Other and RU.
 */
package com.elnotec.android.domain.entity.snt

/**
 * Adds nothing to SubscriptionDetails and passes every argument through as is, so callers can tell
 * it apart from Common only by its class.
 */
class DeepLink(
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
