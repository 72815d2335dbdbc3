/*
 * Depending on variant, either fills a Koin module with the core platform bindings or returns an
 * updated screen state. In the module case each binding is built the same way: a root-scope
 * BeanDefinition pairs a primary type and optional qualifier with a creation function from this
 * package. That definition is wrapped in a factory instance factory (new object per lookup) or a
 * single instance factory (one cached object) and indexed on the module. Koin later calls the
 * creation function with the resolving scope and parameters. The state cases use data-class copy,
 * so the input state is left unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core.di

import app.koin4.ModuleBindingUtils
import com.caltano.platform.di.ioDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.framework.mvi.sample.LoginError
import com.caltano.platform.framework.mvi.sample.SampleModelState
import com.caltano.platform.ui.cashback.cashoutmethods.CashOutMethodsModelState
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.AndroidWebViewManager
import com.caltano.platform.util.SwiftlyNumberFormatter
import com.caltano.platform.util.android.AndroidLanguageFormatter
import com.caltano.platform.util.android.AndroidMapDirections
import com.caltano.platform.util.android.AndroidPhoneNumberAction
import com.caltano.platform.util.theme.AndroidThemeTracker
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

// One class serves several functions; variant selects which one this instance performs.
public class CoreServicesModuleFunction(public val variant: Int) : Function1<Any?, Any?> {
    /**
     * The argument is cast without a check, so null or a wrong type throws ClassCastException.
     * Variants other than 0, 1 or 2 reach the last branch.
     */
    public override operator fun invoke(it: Any?): Any? = when(variant) {
        0 -> {
            // Registers the dispatchers and platform utilities on the given module.
            val tmp0: Module = it as Module
            // The two dispatcher definitions share the CoroutineDispatcher type and differ only by
            // qualifier. The qualifier is part of Koin's index key, so a lookup must pass the
            // matching qualifier to find either one.
            val tmp2: StringQualifier = viewModelDispatcherQualifier
            // Variant 0 of StoreLocatorDispatcherFactory builds a new single-thread dispatcher,
            // and with Kind.Factory each lookup creates another one.
            val tmp3: Function2<Scope, ParametersHolder, Any> = StoreLocatorDispatcherFactory(0)
            val tmp4: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineDispatcher::class, tmp2, tmp3,
                    Kind.Factory, emptyList())
            val tmp5: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp4)
            tmp0.indexPrimaryType(tmp5)
            // Singleton kind caches the first result of StoreDetailsFactory(0), which is
            // Dispatchers.IO, and returns it on later ioDispatcherQualifier lookups.
            val tmp6: StringQualifier = ioDispatcherQualifier
            val tmp7: Function2<Scope, ParametersHolder, Any> = StoreDetailsFactory(0)
            val tmp8: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, CoroutineDispatcher::class, tmp6, tmp7,
                    Kind.Singleton, emptyList())
            val tmp9: SingleInstanceFactory<Any> = SingleInstanceFactory(tmp8)
            tmp0.indexPrimaryType(tmp9)
            // When the module was declared created-at-start, only singleton definitions are queued
            // for eager creation. Factory definitions are built on demand in any case, so they
            // skip this step.
            val tmp12: Boolean = tmp0._createdAtStart
            if(tmp12) {
                tmp0.prepareForCreationAtStart(tmp9)
            }
            val tmp13: Function2<Scope, ParametersHolder, AndroidAppLifecycleMonitor> = AppLifecycleMonitorFactory()
            val tmp14: BeanDefinition<AndroidAppLifecycleMonitor> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidAppLifecycleMonitor::class, null,
                    tmp13, Kind.Singleton, emptyList())
            val tmp15: SingleInstanceFactory<AndroidAppLifecycleMonitor> = SingleInstanceFactory(tmp14)
            tmp0.indexPrimaryType(tmp15)
            if(tmp12) {
                tmp0.prepareForCreationAtStart(tmp15)
            }
            // Bound under SwiftlyNumberFormatter with no secondary types, so it resolves only by
            // that type and not by AndroidSwiftlyNumberFormatter.
            val tmp18: Function2<Scope, ParametersHolder, SwiftlyNumberFormatter> = NumberFormatterFactory()
            val tmp19: BeanDefinition<SwiftlyNumberFormatter> = BeanDefinition(ScopeRegistry.rootScopeQualifier, SwiftlyNumberFormatter::class, null, tmp18,
                    Kind.Factory, emptyList())
            val tmp20: FactoryInstanceFactory<SwiftlyNumberFormatter> = FactoryInstanceFactory(tmp19)
            tmp0.indexPrimaryType(tmp20)
            val tmp21: Function2<Scope, ParametersHolder, AndroidThemeTracker> = ThemeTrackerFactory()
            val tmp22: BeanDefinition<AndroidThemeTracker> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidThemeTracker::class, null, tmp21,
                    Kind.Singleton, emptyList())
            val tmp23: SingleInstanceFactory<AndroidThemeTracker> = SingleInstanceFactory(tmp22)
            // The theme tracker singleton is registered through ModuleBindingUtils.bindDefinitions
            // instead of indexPrimaryType, and no created-at-start check follows it in this
            // branch.
            ModuleBindingUtils.bindDefinitions(tmp0, tmp23, tmp23, tmp0, "module")
            val tmp25: Function2<Scope, ParametersHolder, AndroidWebViewManager> = WebViewManagerFactory()
            val tmp26: BeanDefinition<AndroidWebViewManager> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidWebViewManager::class, null, tmp25,
                    Kind.Factory, emptyList())
            val tmp27: FactoryInstanceFactory<AndroidWebViewManager> = FactoryInstanceFactory(tmp26)
            tmp0.indexPrimaryType(tmp27)
            // The remaining three definitions are factories keyed by their Android utility class
            // with no qualifier. What each one returns is decided by its own creation function
            // class.
            val tmp28: Function2<Scope, ParametersHolder, Any> = LanguageFormatterFactory()
            val tmp29: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidLanguageFormatter::class, null,
                    tmp28, Kind.Factory, emptyList())
            val tmp30: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp29)
            tmp0.indexPrimaryType(tmp30)
            val tmp31: Function2<Scope, ParametersHolder, Any> = PhoneNumberActionFactory()
            val tmp32: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidPhoneNumberAction::class,
                    null, tmp31, Kind.Factory, emptyList())
            val tmp33: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp32)
            tmp0.indexPrimaryType(tmp33)
            val tmp34: Function2<Scope, ParametersHolder, Any> = MapDirectionsFactory()
            val tmp35: BeanDefinition<Any> = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidMapDirections::class, null, tmp34,
                    Kind.Factory, emptyList())
            val tmp36: FactoryInstanceFactory<Any> = FactoryInstanceFactory(tmp35)
            tmp0.indexPrimaryType(tmp36)
            // Registration changes the module in place, so this branch returns Unit.
            Unit
        }
        // Returns a new cash-out state with both input-invalid flags cleared and every other field
        // kept.
        1 -> {
            (it as CashOutMethodsModelState).copy(isPaypalInputInvalid = false, isVenmoInputInvalid = false)
        }
        // Returns a copy whose error is LoginError.InvalidEmail, with the other fields as they
        // were.
        2 -> {
            (it as SampleModelState).copy(error = LoginError.InvalidEmail)
        }
        else -> {
            // The String only has to pass the cast and is then discarded, so the result is always
            // Unit.
            it as String
            Unit
        }
    }
}
