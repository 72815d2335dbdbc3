/*
 * Looks up string resources by the enum constant's name at runtime and formats them with
 * String.format, or hands plural lookups to PluralsResolver. The SemanticText overload picks a
 * path for each variant: Raw text is returned as is, and the others go through the same name-based
 * lookup.
 */
package com.caltano.platform.resources

import android.content.Context
import unnamed.PluralsResolver

class AndroidSwiftlyStringProvider(private val context: Context) : SwiftlyStringProvider {
    private fun getString(key: String): String {
        // getIdentifier returns 0 when no string has this name, and context.getString(0) then
        // throws Resources.NotFoundException, so each Strings constant needs a matching string
        // resource.
        val stringId =
            context.resources.getIdentifier(key, "string", context.packageName)
        return context.getString(stringId)
    }

    override fun formatted(key: Strings, vararg args: Any): String {
        val format: String = this.getString(key.name)
        // String.format uses the default locale, so numbers in args are formatted for the device
        // locale.
        return String.format(format, *args)
    }

    override fun pluralFormatted(key: Strings, count: Int, vararg args: Any): String {
        return PluralsResolver.getStringValue(
            key.name,
            count,
            *args,
            resources = context.resources
        )
    }

    override fun string(res: Strings): String {
        return getString(res.name)
    }

    override fun string(semanticText: SemanticText): String {
        return when (semanticText) {
            is SemanticText.Raw -> semanticText.text
            is SemanticText.Res -> getString(semanticText.resource.name)
            is SemanticText.FormattedRes -> String.format(getString(semanticText.textRes.name), *semanticText.formatArgs.toTypedArray())
            is SemanticText.PluralRes -> PluralsResolver.getStringValue(semanticText.resource.name,
                semanticText.count,
                resources = context.resources
            )
            is SemanticText.PluralFormattedRes -> PluralsResolver.getStringValue(
                semanticText.resId.name,
                semanticText.quantity,
                *semanticText.args.toTypedArray(),
                resources = context.resources
            )
        }
    }
}
