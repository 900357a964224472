/*
 * Groups common, deeplink and two buy-button text objects into one label set.
 */
package com.elnotec.android.domain.entity.snt

class US(

    val common: Common,
    val deeplink: DeepLink,
    val titleComplexBuyBtn: TitleComplexBuyBtn,
    val subTitleComplexBuyBtn: SubTitleComplexBuyBtn

)
