/*
 * Has the same four fields as RU: common and deeplink details plus the complex buy button titles.
 */
package com.elnotec.android.domain.entity.snt

class Other(
    val common: Common,
    val deeplink: DeepLink,
    val titleComplexBuyBtn: TitleComplexBuyBtn,
    val subTitleComplexBuyBtn: SubTitleComplexBuyBtn
)
