/*
 * With selector 0 it marks a navigation argument as a String. With any other value it registers
 * three factory definitions in a Koin module: the Android camera-permission, scanner and
 * scanner-screen view models. Each registration pairs one primary type with a definition object
 * built with a fixed number, in the root scope, with no qualifier or secondary types. p1 must
 * match the type the selector expects, or its cast throws.
 */
package app.identity.intents

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.di4.EventBatcherDefinition
import app.di4.TelemetryScannerDefinitions
import app.lambdas2.CameraPermissionModuleLambda
import com.caltano.platform.feature.scan.presentation.AndroidCameraPermissionViewModel
import com.caltano.platform.feature.scan.presentation.AndroidScannerScreenViewModel
import com.caltano.platform.feature.scan.presentation.AndroidScannerViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class ScannerModuleLambda(private val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val args = p1 as NavArgumentBuilder
                args.type = NavType.StringType
                Unit
            }

            else -> {
                val module = p1 as Module
                // As Kind.Factory, every lookup of AndroidCameraPermissionViewModel runs
                // definitionA again instead of reusing an earlier instance.
                val definitionA = CameraPermissionModuleLambda(1)
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = AndroidCameraPermissionViewModel::class,
                            qualifier = null,
                            definition = definitionA,
                            kind = Kind.Factory,
                            secondaryTypes = emptyList(),
                        ),
                    ),
                )
                val definitionS2 = EventBatcherDefinition(2)
                // AndroidScannerViewModel is indexed with no qualifier, so unqualified lookups of
                // that type in this module resolve through definitionS2.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = AndroidScannerViewModel::class,
                            qualifier = null,
                            definition = definitionS2,
                            kind = Kind.Factory,
                            secondaryTypes = emptyList(),
                        ),
                    ),
                )
                val definitionS = TelemetryScannerDefinitions(1)
                // Each registration only adds an entry keyed by its own primary type, and no
                // registration refers to another. The three can therefore change order without
                // affecting which definition a lookup finds.
                module.indexPrimaryType(
                    FactoryInstanceFactory(
                        beanDefinition = BeanDefinition(
                            scopeQualifier = ScopeRegistry.rootScopeQualifier,
                            primaryType = AndroidScannerScreenViewModel::class,
                            qualifier = null,
                            definition = definitionS,
                            kind = Kind.Factory,
                            secondaryTypes = emptyList(),
                        ),
                    ),
                )
                Unit
            }
        }
    }
}
