/*
 * Multiplies exactly with BigDecimal, which avoids binary floating-point rounding.
 */
package com.obvovan.base.utils

import java.math.BigDecimal

object NumberUtils {

    /**
     * A null, blank or non-numeric string counts as 0.
     */
    @JvmStatic
    fun multiply(v1: String?, v2: String?): BigDecimal = toDecimal(v1).multiply(toDecimal(v2))

    @JvmStatic
    fun multiply(v1: Int, v2: Float): BigDecimal = BigDecimal(v1).multiply(BigDecimal(v2.toString()))

    /**
     * The string is trimmed first, so " 2.5 " parses as 2.5.
     */
    private fun toDecimal(value: String?): BigDecimal = value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
