/*
 * Sets Build.BRAND through ShadowBuild for each sample brand and compares the three BrandUtils
 * checks, in the order isXiaomiOrHonor, isHonor, isMainstreamBrand, with that brand's expected
 * row.
 */
package com.elrirex.elwmdcb.utils.device

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class BrandUtilsTest {
    @Test
    fun brandChecksIgnoreCase() {
        val expected = mapOf(
            "xiaomi" to listOf(true, false, true),
            "Honor" to listOf(true, true, true),
            "HUAWEI" to listOf(false, false, true),
            "vivo" to listOf(false, false, true),
            "oppo" to listOf(false, false, true),
            "samsung" to listOf(false, false, false),
        )
        for ((brand, checks) in expected) {
            ShadowBuild.setBrand(brand)
            // The brand is the assertion message, so a failure names its row.
            assertEquals(brand, checks, listOf(BrandUtils.isXiaomiOrHonor(), BrandUtils.isHonor(), BrandUtils.isMainstreamBrand()))
        }
    }
}
