/*
 * Each check uppercases the brand from AppConfig with Locale.ROOT and compares it to fixed names,
 * so matching ignores case and the device locale.
 */
package com.elrirex.elwmdcb.utils.device

import com.elrirex.app.AppConfig
import java.util.Locale

/**
 * Checks of the device brand reported by [AppConfig].
 */
object BrandUtils {
    /**
     * For example, "Honor" becomes "HONOR", so this returns true, and so do isHonor and
     * isMainstreamBrand.
     */
    fun isXiaomiOrHonor(): Boolean {
        val config = AppConfig.instance
        return config.brand.uppercase(Locale.ROOT) == "XIAOMI"
                || config.brand.uppercase(Locale.ROOT) == "HONOR"
    }

    fun isHonor(): Boolean {
        return AppConfig.instance.brand.uppercase(Locale.ROOT) == "HONOR"
    }

    fun isMainstreamBrand(): Boolean {
        val config = AppConfig.instance
        return config.brand.uppercase(Locale.ROOT) == "HUAWEI"
                || config.brand.uppercase(Locale.ROOT) == "XIAOMI"
                || config.brand.uppercase(Locale.ROOT) == "OPPO"
                || config.brand.uppercase(Locale.ROOT) == "VIVO"
                || config.brand.uppercase(Locale.ROOT) == "HONOR"
    }
}
