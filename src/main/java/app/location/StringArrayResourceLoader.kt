/*
 * Reads a string-array resource through the context again on each call.
 */
package app.location

import android.content.Context
import kotlin.collections.ArraysKt

internal class StringArrayResourceLoader(private val context: Context) : () -> Any {
    override fun invoke(): Any = ArraysKt.P(context.resources.getStringArray(2130903049))
}
