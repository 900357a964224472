/*
 * Groups common and deeplink details with the complex buy button titles, using the same fields as
 * Other.
 */
package com.elnotec.android.domain.entity.snt

class RU(
    val common: Common,
    val deeplink: DeepLink,
    val titleComplexBuyBtn: TitleComplexBuyBtn,
    val subTitleComplexBuyBtn: SubTitleComplexBuyBtn
)
