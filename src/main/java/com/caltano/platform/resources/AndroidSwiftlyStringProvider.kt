package com.caltano.platform.resources

import android.content.Context
import unnamed.PluralsResolver

class AndroidSwiftlyStringProvider(private val context: Context) : SwiftlyStringProvider {
    /**
     * The string is looked up by name at runtime, so each Strings constant name must match a
     * string resource name. An unknown name gives id 0, and getString then throws
     * Resources.NotFoundException.
     */
    private fun getString(key: String): String {
        val stringId =
            context.resources.getIdentifier(key, "string", context.packageName)
        return context.getString(stringId)
    }

    override fun formatted(resource: Strings, vararg param: Any): String {
        val format: String = this.getString(resource.name)
        // Formats with the default locale, and the params must fit the placeholders.
        return String.format(format, *param)
    }

    override fun pluralFormatted(resource: Strings, count: Int, vararg param: Any): String {
        return PluralsResolver.getStringValue(
            resource.name,
            count,
            *param,
            resources = context.resources
        )
    }

    override fun string(resource: Strings): String {
        return getString(resource.name)
    }

    override fun string(semanticText: SemanticText): String {
        // PluralRes passes only the count and no format arguments.
        return when (semanticText) {
            is SemanticText.Raw -> semanticText.text
            is SemanticText.Res -> getString(semanticText.resource.name)
            is SemanticText.FormattedRes -> String.format(getString(semanticText.resource.name), *semanticText.params.toTypedArray())
            is SemanticText.PluralRes -> PluralsResolver.getStringValue(semanticText.resource.name,
                semanticText.count,
                resources = context.resources
            )
            is SemanticText.PluralFormattedRes -> PluralsResolver.getStringValue(
                semanticText.resource.name,
                semanticText.count,
                *semanticText.params.toTypedArray(),
                resources = context.resources
            )
        }
    }
}
