/*
 * Payment condition text, with one string in English and one in Russian.
 */
package com.elnotec.android.domain.entity.snt

class PaymentCondition(
        val en: String,
        val ru: String)
