/*
 * Joins two strings, and returns a new empty map once both given values pass their null checks.
 */
package app.log

import kotlin.jvm.internal.Intrinsics

/**
 * A null side is written as the text null. For example, concat(null, "x") gives "nullx".
 */
fun concat(first: String?, second: String?) = first + second

fun emptyMap(first: String?, firstName: String?, second: String?, secondName: String?): LinkedHashMap<String, String?> {
    Intrinsics.checkNotNullParameter(first, firstName)
    Intrinsics.checkNotNullParameter(second, secondName)
    return linkedMapOf<String, String?>()
}
