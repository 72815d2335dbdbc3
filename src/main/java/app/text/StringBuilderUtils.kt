package app.text

import kotlin.jvm.internal.Intrinsics

object StringBuilderUtils {
    /** Builds a string from [value] in a builder of the given [capacity], reporting [message] if the result is null. */
    @JvmStatic
    fun build(capacity: Int, value: String?, message: String?): String {
        // append(null) writes the text "null", so a null value still yields a string; capacity
        // only presizes.
        val result = StringBuilder(capacity).append(value).toString()
        Intrinsics.checkNotNullExpressionValue(result, message)
        return result
    }
}
