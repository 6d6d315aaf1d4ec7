package polaris.downloader.instagram.videoplayer

import android.content.res.Configuration
import java.math.BigDecimal
import polaris.downloader.instagram.App

object PriceParser {
    /** True when the system shows dark themes (the app follows the system, Constants.THEME_SYSTEM). */
    @JvmStatic
    fun isDarkTheme(): Boolean =
        App.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /** The number in a store price such as "4.99" or "4,99"; zero when it has none. */
    @JvmStatic
    fun string2BigDecimal(price: String): BigDecimal {
        // A comma becomes the decimal point, then everything but digits and points is dropped, so
        // "€4,99" gives "4.99" and "US$1.99" gives "1.99".
        val number = price.replace(",", ".").filter { it.isDigit() || it == '.' }
        // A price with no digits or points gives zero instead of letting BigDecimal throw on an
        // empty string.
        return if (number.isEmpty()) BigDecimal.ZERO else BigDecimal(number)
    }
}
