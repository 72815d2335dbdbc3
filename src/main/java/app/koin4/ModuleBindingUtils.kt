package app.koin4

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * Appends suffix, then separator: appendWithSeparator(',', "ab", "c") gives "abc,".
 */
internal fun appendWithSeparator(separator: Char, text: String, suffix: String): String =
    StringBuilder(text).append(suffix).append(separator).toString()

/**
 * Indexes [primaryType] in this module and prepares [helper] for creation at start.
 */
internal fun Module.bindDefinitions(
    primaryType: SingleInstanceFactory<*>,
    helper: SingleInstanceFactory<*>,
    module: Module,
    name: String,
) {
    indexPrimaryType(primaryType)
    prepareForCreationAtStart(helper)
}
