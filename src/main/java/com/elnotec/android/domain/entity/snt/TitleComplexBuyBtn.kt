/*
 * Holds two read-only strings, en and ru, fixed at construction.
 */
package com.elnotec.android.domain.entity.snt

class TitleComplexBuyBtn(

    val en: String,
    val ru: String

)
