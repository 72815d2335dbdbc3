/*
 * Works either as a string formatter or as a Koin module body, depending on kind. Kind 0 turns a
 * name into name={name}. Every other kind treats the receiver as a Module and adds root-scope
 * singleton definitions for the force-update local data source, repository and remote data source,
 * each wrapped in a SingleInstanceFactory. The repository and the remote data source are indexed
 * by primary type and queued for eager creation when the module is createdAtStart. The local one
 * is handed to ModuleBindingUtils.registerSingle. The file-level suppression of visibility errors
 * is what allows direct use of Module members such as indexPrimaryType and _createdAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping3

import app.di7.ChallengeDetailsCompositeFactory
import app.di7.ChallengeDetailsOrForceUpdateFactory
import app.koin4.ModuleBindingUtils
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRemoteDataSource
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.data.forceupdate.ForceUpdateLocalDataSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class ForceUpdateModuleInitializer(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            // Example: the input store yields store={store}.
            val value = receiver as String
            "$value={$value}"
        }
        else -> {
            // Registers the force-update data sources and repository as root-scope singletons.
            val module = receiver as Module
            // get() resolves the constructor argument from the scope when the singleton is first
            // created, not when the module is loaded.
            val local: Definition<ForceUpdateLocalDataSource> = { ForceUpdateLocalDataSource(get()) }
            val localDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = ForceUpdateLocalDataSource::class,
                qualifier = null,
                definition = local,
                kind = Kind.Singleton,
                secondaryTypes = emptyList(),
            )
            // SingleInstanceFactory keeps one instance after the first resolution, so every lookup
            // of ForceUpdateLocalDataSource shares it.
            val localDataSource = SingleInstanceFactory(localDefinition)
            ModuleBindingUtils.registerSingle(module, localDataSource, localDataSource, module, "module")
            val repository = SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DefaultForceUpdateRepository::class,
                    qualifier = null,
                    definition = ChallengeDetailsOrForceUpdateFactory(1) as Definition<DefaultForceUpdateRepository>,
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList(),
                ),
            )
            // Indexing by primary type makes the repository resolvable by its class with no
            // qualifier. Because secondaryTypes is empty, lookups by any supertype or interface
            // will not find it.
            module.indexPrimaryType(repository)
            // Only when the module was declared createdAtStart is the singleton queued to be built
            // at Koin start rather than on first get.
            if (module._createdAtStart) module.prepareForCreationAtStart(repository)

            val remote = SingleInstanceFactory(
                BeanDefinition(
                    scopeQualifier = ScopeRegistry.rootScopeQualifier,
                    primaryType = DefaultForceUpdateRemoteDataSource::class,
                    qualifier = null,
                    definition = ChallengeDetailsCompositeFactory(1) as Definition<DefaultForceUpdateRemoteDataSource>,
                    kind = Kind.Singleton,
                    secondaryTypes = emptyList(),
                ),
            )
            module.indexPrimaryType(remote)
            if (module._createdAtStart) module.prepareForCreationAtStart(remote)
            // The module branch yields Unit, while kind 0 yields the formatted String.
            Unit
        }
    }
}
