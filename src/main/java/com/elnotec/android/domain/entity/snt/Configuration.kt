/*
 * Client settings made of purchasable product ids, a switch for tariffs and the subscription label
 * texts.
 */
package com.elnotec.android.domain.entity.snt

class Configuration(
        val purchaseProductIdList: List<String>,
        val enableTariffs: Boolean,
        val subscriptionLabels: SubscriptionLabels)
