package com.talrevo.korean.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MyNumberUtils {

    /**
     * A count as shown to people: below 10,000 as it is, from there in 万 with one decimal cut
     * off, e.g. 9999 gives "9999", 12345 gives "1.2万", 30000 gives "3万".
     */
    fun amountConversion(amount: Number): String {
        val value = BigDecimal(amount.toString())
        if (value < BigDecimal(10000)) return value.setScale(0, RoundingMode.DOWN).toPlainString()
        return value.divide(BigDecimal(10000)).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万"
    }
}
