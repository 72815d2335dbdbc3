package com.caltano.platform.resources

/** Resolves string keys and semantic texts to the text shown to the user. */
interface SwiftlyStringProvider {
    fun string(res: Strings): String

    fun string(semanticText: SemanticText): String

    fun formatted(key: Strings, vararg args: Any): String

    fun pluralFormatted(key: Strings, count: Int, vararg args: Any): String
}
