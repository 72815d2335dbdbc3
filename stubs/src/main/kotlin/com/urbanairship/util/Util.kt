// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): small utilities.
package com.urbanairship.util

import android.app.Activity
import java.util.regex.Pattern

open class HelperActivity : Activity()

object IvyVersionMatcher {
    /** A plain version number, such as 17.8.1. */
    @JvmField
    val c: Pattern = Pattern.compile("[0-9]+(\\.[0-9]+)*")

    @JvmStatic
    fun normalizeVersion(version: String): String = version.replace("\\s".toRegex(), "")
}

object Network {
    /** No carrier is known. */
    @JvmStatic
    fun getCarrier(): String? = null
}

class RetryingExecutor {
    fun interface Operation {
        fun run(): Result
    }

    class Result

    companion object {
        /** The result of an operation that is finished. */
        @JvmField
        val e = Result()
    }
}

object UAHttpStatusUtil {
    @JvmStatic
    fun inSuccessRange(status: Int): Boolean = status in 200..299
}

object UAStringUtil {
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
