package app.koin4

import org.koin.core.instance.InstanceFactory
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

/**
 * What the module lambdas call where the Koin DSL's single { } and factory { } would stand: each
 * binds [primaryType] in [module] under its type and qualifier. [helper], [owner] and [name]
 * repeat the same factory and module, as the compiled DSL passed them.
 */
internal object ModuleBindingUtils {
    fun registerSingle(module: Module, primaryType: InstanceFactory<*>, helper: InstanceFactory<*>, owner: Module, name: String) =
        module.indexPrimaryType(primaryType)

    fun indexSingle(module: Module, primaryType: InstanceFactory<*>, helper: InstanceFactory<*>, owner: Module, name: String) =
        module.indexPrimaryType(primaryType)

    fun registerFactory(module: Module, primaryType: InstanceFactory<*>, helper: InstanceFactory<*>, owner: Module, name: String) =
        module.indexPrimaryType(primaryType)

    fun bindFactory(module: Module, primaryType: InstanceFactory<*>, helper: InstanceFactory<*>, owner: Module, name: String) =
        module.indexPrimaryType(primaryType)

    fun register(module: Module, primaryType: InstanceFactory<*>, helper: InstanceFactory<*>, owner: Module, name: String) =
        module.indexPrimaryType(primaryType)

    fun bindDefinitions(module: Module, primaryType: InstanceFactory<*>, helper: InstanceFactory<*>, owner: Module, name: String) =
        module.indexPrimaryType(primaryType)
}
