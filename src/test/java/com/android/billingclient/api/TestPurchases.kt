package com.android.billingclient.api

/**
 * Tests alone reach the billing stand-in's paid purchases (package-private): grant makes it own a
 * paid subscription to sku, clear leaves it unpaid again.
 */
object TestPurchases {
    fun grant(sku: String) {
        StandInBillingClient.paid.add(Purchase("""{"productId":"$sku","purchaseToken":"test-token-$sku"}""", ""))
    }

    fun clear() = StandInBillingClient.paid.clear()
}
