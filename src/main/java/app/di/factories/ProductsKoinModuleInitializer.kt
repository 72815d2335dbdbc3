// rootScopeQualifier is internal to Koin
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.factories

import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.AndroidCategoryItemListScreenViewModel
import com.caltano.platform.feature.products.presentation.categorymenuscreen.AndroidCategoryMenuScreenViewModel
import com.caltano.platform.feature.products.presentation.productdetailsscreen.AndroidProductDetailsScreenViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.AndroidSearchScreenViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** Registers the Android screen view models of the products feature as root-scope factories. */
public class ProductsKoinModuleInitializer : Function1<Module, Unit> {
    /**
     * Adds four factory definitions to the given module. Each is built the same way and each uses
     * variant 0 of its definition class, so only the Android wrapper branch of those classes is
     * reached through this registration.
     */
    public override fun invoke(koinModule: Module) {
        val reflectedClass = AndroidProductDetailsScreenViewModel::class
        val definition = ProductDetailsAndChallengeListDefinition(0)
        // The bean definition sits in Koin's root scope with no qualifier and no secondary types,
        // so only its exact primary class finds it. FactoryInstanceFactory makes every lookup run
        // the definition again and return a new instance.
        koinModule.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, reflectedClass, null, definition, Kind.Factory, emptyList()))
        )
        val reflectedClass2 = AndroidCategoryItemListScreenViewModel::class
        val definition2 = CategoryItemListAndChallengeCompositeDefinition(0)
        // Same pattern for the category item list wrapper, whose definition class would build the
        // challenge composite under any other variant.
        koinModule.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, reflectedClass2, null, definition2, Kind.Factory, emptyList()))
        )
        val reflectedClass3 = AndroidCategoryMenuScreenViewModel::class
        val definition3 = CategoryMenuAndChallengeWidgetDefinition(0)
        koinModule.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, reflectedClass3, null, definition3, Kind.Factory, emptyList()))
        )
        // The search screen wrapper is registered last. Order among these four does not affect
        // lookup, because each one is keyed by its own class.
        val reflectedClass4 = AndroidSearchScreenViewModel::class
        val definition4 = SearchAndChallengeDetailsDefinition(0)
        koinModule.indexPrimaryType(
            FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, reflectedClass4, null, definition4, Kind.Factory, emptyList()))
        )
    }
}
