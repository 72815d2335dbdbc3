/*
 * Appends two values to a builder and returns its whole text, and builds a one-entry map once a
 * null check passes.
 */
package app.log

import kotlin.jvm.internal.Intrinsics

fun StringBuilder.appendAndGet(o: Any?, s: String?): String {
    this.append(o)
    this.append(s)
    return this.toString()
}

fun singletonMap(name: String?, paramName: String?, key: String?, value: String?): LinkedHashMap<String?, String?> {
    // Throws if name is null, with paramName used as the parameter name in the error.
    Intrinsics.checkNotNullParameter(name, paramName)
    val map = LinkedHashMap<String?, String?>()
    map[key] = value
    return map
}
