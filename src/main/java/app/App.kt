package app

import java.util.Locale

/** Facts about where the app runs. */
object App {

    /** True when the phone is set to mainland China. */
    fun isChina(): Boolean = Locale.getDefault().country == "CN"
}
