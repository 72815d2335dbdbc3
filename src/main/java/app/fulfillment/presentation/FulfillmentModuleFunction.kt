/*
 * Depending on variant, either edits a screen state or registers the fulfillment view model
 * bindings. Variant 3 takes a Koin Module and adds six root-scope factory definitions, each keyed
 * by its Android view model class with no qualifier and backed by a creation function class. Two
 * of them reuse the variant-1 branches of StoreLocatorDispatcherFactory and StoreDetailsFactory.
 * The other variants copy video or code verification states, or accept a String and return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fulfillment.presentation

import app.core.di.StoreDetailsFactory
import app.core.di.StoreLocatorDispatcherFactory
import app.delivery.DeliveryAddressViewModelFactory
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.priretix.presentation.AndroidPrireTixViewModel
import com.caltano.platform.priretix.presentation.delivery.AndroidInputDeliveryAddressViewModel
import com.caltano.platform.priretix.presentation.map.AndroidStoreLocatorMapViewModel
import com.caltano.platform.priretix.presentation.savedaddresses.AndroidDeliverySavedAddressesViewModel
import com.caltano.platform.priretix.presentation.storedetails.AndroidStoreDetailsViewModelV2
import com.caltano.platform.priretix.presentation.storesearch.AndroidFulfillmentStoreSearchScreenViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoModelState
import db.PrireTixViewModelFactory
import db.SavedAddressesViewModelFactory
import db.StoreSearchViewModelFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

// One class serves several functions; variant selects which one this instance performs.
public class FulfillmentModuleFunction(public val variant: Int) : Function1<Any?, Any?> {
    /**
     * Every case casts its argument without a check, so null or a value of the wrong type throws
     * ClassCastException. Variants outside 0 to 3 all fall to the last branch.
     */
    public override operator fun invoke(it: Any?): Any? = when(variant) {
        // Returns a copy with hasErrored cleared, the reverse of BrandVideoStateFunction's variant
        // 0, which sets it.
        0 -> {
            (it as BriveTecPageVideoModelState).copy(hasErrored = false)
        }
        1 -> {
            // The failed coupon card's default title callback: ignores the text.
            it as String
            Unit
        }
        2 -> {
            // Behaves the same as variant 1: the cast rejects anything but a non-null String, and
            // the value is then ignored.
            it as String
            Unit
        }
        3 -> {
            // Registers the fulfillment selector view models as factories on the given module.
            val module: Module = it as Module
            // Each view model is a factory, so every lookup builds a fresh instance and none is
            // created at start. The primary types are the Android wrapper classes, so lookups must
            // ask for those classes.
            val storeSearchDefinition: Function2<Scope, ParametersHolder, Any> = StoreSearchViewModelFactory()
            val storeSearchBean: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidFulfillmentStoreSearchScreenViewModel::class, null, storeSearchDefinition,
                    Kind.Factory, emptyList())
            val storeSearchFactory: FactoryInstanceFactory<Any> = FactoryInstanceFactory(storeSearchBean)
            // indexPrimaryType adds the definition under a key built from the primary type, the
            // null qualifier and the root scope qualifier.
            module.indexPrimaryType(storeSearchFactory)
            val prireTixDefinition: Function2<Scope, ParametersHolder, Any> = PrireTixViewModelFactory()
            val prireTixBean: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidPrireTixViewModel::class,
                    null, prireTixDefinition, Kind.Factory, emptyList())
            val prireTixFactory: FactoryInstanceFactory<Any> = FactoryInstanceFactory(prireTixBean)
            module.indexPrimaryType(prireTixFactory)
            val deliveryAddressDefinition: Function2<Scope, ParametersHolder, Any> = DeliveryAddressViewModelFactory()
            val deliveryAddressBean: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidInputDeliveryAddressViewModel::class, null, deliveryAddressDefinition,
                    Kind.Factory, emptyList())
            val deliveryAddressFactory: FactoryInstanceFactory<Any> = FactoryInstanceFactory(deliveryAddressBean)
            module.indexPrimaryType(deliveryAddressFactory)
            val savedAddressesDefinition: Function2<Scope, ParametersHolder, Any> = SavedAddressesViewModelFactory()
            val savedAddressesBean: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidDeliverySavedAddressesViewModel::class, null, savedAddressesDefinition,
                    Kind.Factory, emptyList())
            val savedAddressesFactory: FactoryInstanceFactory<Any> = FactoryInstanceFactory(savedAddressesBean)
            module.indexPrimaryType(savedAddressesFactory)
            // Variant 1 selects the view model branch. Variant 0 of this class would hand out a
            // dispatcher under the AndroidStoreLocatorMapViewModel type.
            val storeLocatorMapDefinition: Function2<Scope, ParametersHolder, Any> = StoreLocatorDispatcherFactory(1)
            val storeLocatorMapBean: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidStoreLocatorMapViewModel::class, null, storeLocatorMapDefinition,
                    Kind.Factory, emptyList())
            val storeLocatorMapFactory: FactoryInstanceFactory<Any> = FactoryInstanceFactory(storeLocatorMapBean)
            module.indexPrimaryType(storeLocatorMapFactory)
            // Variant 1 here wraps a StoreDetailsViewModelV2 resolved from the scope, so that
            // definition must also be registered for lookups to succeed.
            val storeDetailsDefinition: Function2<Scope, ParametersHolder, Any> = StoreDetailsFactory(1)
            val storeDetailsBean: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidStoreDetailsViewModelV2::class, null, storeDetailsDefinition,
                    Kind.Factory, emptyList())
            val storeDetailsFactory: FactoryInstanceFactory<Any> = FactoryInstanceFactory(storeDetailsBean)
            module.indexPrimaryType(storeDetailsFactory)
            // The module is changed in place, so this branch returns Unit.
            Unit
        }
        else -> {
            (it as CodeVerificationModelState).copy(resendCodeToPhoneError = null, timeOutCounter = 0L)
        }
    }
}
