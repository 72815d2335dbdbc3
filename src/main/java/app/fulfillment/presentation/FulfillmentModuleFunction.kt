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

// One class serves several functions; arity selects which one this instance performs.
public class FulfillmentModuleFunction(public val arity: Int) : Function1<Any?, Any?> {
    /**
     * Every case casts its argument without a check, so null or a value of the wrong type throws
     * ClassCastException. Arities outside 0 to 3 all fall to the last branch.
     */
    public override operator fun invoke(it: Any?): Any? = when(arity) {
        // Clears the error flag; copy keeps every other field of the video state.
        0 -> {
            (it as BriveTecPageVideoModelState).copy(hasErrored = false)
        }
        1 -> {
            // The failed coupon card's default title callback: ignores the text.
            it as String
            Unit
        }
        2 -> {
            // The cast only enforces a non-null String; the value is otherwise ignored.
            it as String
            Unit
        }
        3 -> {
            // Registers the fulfillment selector view models as factories on the given module.
            val tmp0: Module = it as Module
            // Every view model below goes into the root scope as a Factory with no qualifier, so
            // each lookup builds a new instance, keyed by its class alone.
            val tmp8: Function2<Scope, ParametersHolder, Any> = StoreSearchViewModelFactory()
            val tmp9: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidFulfillmentStoreSearchScreenViewModel::class, null, tmp8,
                    Kind.Factory, emptyList())
            val tmp10: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp9)
            tmp0.indexPrimaryType(tmp10)
            val tmp11: Function2<Scope, ParametersHolder, Any> = PrireTixViewModelFactory()
            val tmp12: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidPrireTixViewModel::class,
                    null, tmp11, Kind.Factory, emptyList())
            val tmp13: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp12)
            tmp0.indexPrimaryType(tmp13)
            val tmp14: Function2<Scope, ParametersHolder, Any> = DeliveryAddressViewModelFactory()
            val tmp15: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidInputDeliveryAddressViewModel::class, null, tmp14,
                    Kind.Factory, emptyList())
            val tmp16: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp15)
            tmp0.indexPrimaryType(tmp16)
            val tmp17: Function2<Scope, ParametersHolder, Any> = SavedAddressesViewModelFactory()
            val tmp18: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidDeliverySavedAddressesViewModel::class, null, tmp17,
                    Kind.Factory, emptyList())
            val tmp19: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp18)
            tmp0.indexPrimaryType(tmp19)
            // In StoreLocatorDispatcherFactory and StoreDetailsFactory any value but 0 builds the
            // view model. With 0 they would return a dispatcher, registered here under the view
            // model class.
            val tmp20: Function2<Scope, ParametersHolder, Any> = StoreLocatorDispatcherFactory(1)
            val tmp21: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidStoreLocatorMapViewModel::class, null, tmp20,
                    Kind.Factory, emptyList())
            val tmp22: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp21)
            tmp0.indexPrimaryType(tmp22)
            val tmp23: Function2<Scope, ParametersHolder, Any> = StoreDetailsFactory(1)
            val tmp24: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidStoreDetailsViewModelV2::class, null, tmp23,
                    Kind.Factory, emptyList())
            val tmp25: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp24)
            tmp0.indexPrimaryType(tmp25)
            Unit
        }
        else -> {
            (it as CodeVerificationModelState).copy(resendCodeToPhoneError = null, timeOutCounter = 0L)
        }
    }
}
