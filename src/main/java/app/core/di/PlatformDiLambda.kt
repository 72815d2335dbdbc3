/*
 * A Function1 whose id selects one of four jobs. Id 0 fills a Koin Module with ten root-scope
 * singletons, id 1 passes a title to the skeleton coupon card's discardLabel, id 2 maps a backend
 * Coupon to a StatefulClippableOffer.Coupon for the UI, and any other id makes a navigation
 * argument a string. The Koin branch builds each entry by hand, the way single {} does: it creates
 * a BeanDefinition and a SingleInstanceFactory around it, indexes that factory by type and
 * qualifier, and queues it for eager creation if the module asks. The file-level suppression lets
 * this code reach Koin members that are normally internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core.di

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.di.analyticsDispatcherQualifier
import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.uiDispatcherQualifier
import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import com.caltano.platform.ui.loyalty.coupons.model.StatefulClippableOffer
import com.caltano.platform.ui.loyalty.coupons.model.UICouponState
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.util.email.EmailValidator
import com.caltano.platform.util.phone.DefaultPhoneValidator
import com.caltano.platform.util.phone.PhoneInputNormalizer
import com.caltano.platform.util.phone.PhoneNumberFormatter
import com.caltano.platform.util.venmo.VenmoUserNameValidator
import fenralia.ValidatorModuleLambda
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class PlatformDiLambda(private val id: Int) : Function1<Any, Any> {
  override fun invoke(`p1`: Any): Any {
    return when (id) {
      0 -> {
        // Koin's single {} registrations written out; these rely on Koin's published internal API.
        val module = `p1` as Module
        // Every definition is tied to the root scope qualifier, so these are module-level
        // definitions rather than ones bound to a narrower scope.
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // Kind.Singleton together with SingleInstanceFactory means each definition lambda runs on
        // first resolution and its result is reused afterward.
        val kind = Kind.Singleton
        // No secondary types are bound, so each instance can only be looked up by the exact class
        // given as its primary type.
        val secondaryTypes = emptyList<KClass<*>>()
        // This flag is read once. When the module was declared with createdAtStart, every
        // definition below is also queued to be built as soon as Koin starts.
        val createdAtStart = module._createdAtStart
        // All three dispatchers share the CoroutineDispatcher type and differ only by qualifier,
        // so a get<CoroutineDispatcher>() with no qualifier matches none of them.
        val definition = BeanDefinition(rootQualifier, kotlinx.coroutines.CoroutineDispatcher::class, backgroundDispatcherQualifier, DefaultDispatcherFactory(),
            kind, secondaryTypes)
        val instanceFactory = SingleInstanceFactory(definition)
        // indexPrimaryType stores the factory under a key built from its type, qualifier and scope
        // qualifier, and that key is what get() looks up.
        module.indexPrimaryType(instanceFactory)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory)
        val definition_1 = BeanDefinition(rootQualifier, kotlinx.coroutines.CoroutineDispatcher::class, uiDispatcherQualifier, MainDispatcherFactory(), kind,
            secondaryTypes)
        val instanceFactory_1 = SingleInstanceFactory(definition_1)
        module.indexPrimaryType(instanceFactory_1)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory_1)
        // Analytics work gets its own one-at-a-time view of Dispatchers.Default, built by branch 0
        // of DispatcherAndInteractorLambda.
        val definition_2 = BeanDefinition(rootQualifier, kotlinx.coroutines.CoroutineDispatcher::class, analyticsDispatcherQualifier,
            DispatcherAndInteractorLambda(0), kind, secondaryTypes)
        val instanceFactory_2 = SingleInstanceFactory(definition_2)
        module.indexPrimaryType(instanceFactory_2)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory_2)
        // From here on the qualifier is null, so each type is resolved with a plain get<T>() of
        // exactly this class.
        val definition_3 = BeanDefinition(rootQualifier, MultiplatformDateTimeFormatter::class, null, DateTimeFormatterFactory(), kind, secondaryTypes)
        val instanceFactory_3 = SingleInstanceFactory(definition_3)
        module.indexPrimaryType(instanceFactory_3)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory_3)
        // The result of ValidatorModuleLambda(1) is registered as the EmailValidator, and the
        // Venmo validator below depends on this entry.
        val definition_4 = BeanDefinition(rootQualifier, EmailValidator::class, null, ValidatorModuleLambda(1), kind, secondaryTypes)
        val instanceFactory_4 = SingleInstanceFactory(definition_4)
        module.indexPrimaryType(instanceFactory_4)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory_4)
        // This entry is registered under the concrete DefaultPhoneValidator class, because that is
        // the type VenmoUserNameValidatorFactory requests.
        val definition_5 = BeanDefinition(rootQualifier, DefaultPhoneValidator::class, null, PhoneValidatorFactory(0), kind, secondaryTypes)
        val instanceFactory_5 = SingleInstanceFactory(definition_5)
        module.indexPrimaryType(instanceFactory_5)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory_5)
        val definition_6 = BeanDefinition(rootQualifier, PhoneNumberFormatter::class, null, PhoneNumberFormatterFactory(), kind, secondaryTypes)
        val instanceFactory_6 = SingleInstanceFactory(definition_6)
        module.indexPrimaryType(instanceFactory_6)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory_6)
        // The Venmo validator pulls EmailValidator and DefaultPhoneValidator from the scope when
        // it is first built. Lookups happen then, not at registration, so the order of these
        // entries is not what makes the dependencies available.
        val definition_7 = BeanDefinition(rootQualifier, VenmoUserNameValidator::class, null, VenmoUserNameValidatorFactory(0), kind, secondaryTypes)
        val instanceFactory_7 = SingleInstanceFactory(definition_7)
        module.indexPrimaryType(instanceFactory_7)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory_7)
        // TimeProviderLambda(0) returns the SystemTimeProvider object itself, so this singleton
        // hands out that existing object.
        val definition_8 = BeanDefinition(rootQualifier, SystemTimeProvider::class, null, TimeProviderLambda(0), kind, secondaryTypes)
        val instanceFactory_8 = SingleInstanceFactory(definition_8)
        module.indexPrimaryType(instanceFactory_8)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory_8)
        val definition_9 = BeanDefinition(rootQualifier, PhoneInputNormalizer::class, null, PhoneInputNormalizerFactory(), kind, secondaryTypes)
        val instanceFactory_9 = SingleInstanceFactory(definition_9)
        module.indexPrimaryType(instanceFactory_9)
        if (createdAtStart) module.prepareForCreationAtStart(instanceFactory_9)
        // The branch only mutates the module, so its result is Unit.
        Unit
      }
      1 -> {
        val title = `p1` as String
        // The title goes unchanged to the skeleton's discardLabel, and this branch returns
        // whatever that call returns.
        SwiftlyHCouponCardViewState.Skeleton.discardLabel(title)
      }
      2 -> {
        val backendCoupon = `p1` as Coupon
        // The backend fields are copied as is (the domain coupon has one image for both, and no
        // redeemed date), and uiState is derived from the backend state.
        StatefulClippableOffer.Coupon(id = backendCoupon.id, image = backendCoupon.imageUrl, thumbnail = backendCoupon.imageUrl, state =
            backendCoupon.couponState, tag = backendCoupon.couponTag, value = backendCoupon.value, description = backendCoupon.offerDescription, summary = backendCoupon.summary, expirationDate =
            backendCoupon.expireAt, brand = backendCoupon.brandName, uiState = when (backendCoupon.couponState) {
        // The when has no else and still covers every CouponState, so adding a state makes this
        // stop compiling until a mapping is added. For example, a CLAIMED backend coupon keeps
        // state CLAIMED and gets uiState UICouponState.CLAIMED.
        CouponState.UNCLAIMED -> UICouponState.UNCLAIMED
        CouponState.CLAIMED -> UICouponState.CLAIMED
        CouponState.REDEEMED -> UICouponState.REDEEMED
        CouponState.EXPIRED -> UICouponState.EXPIRED
        }, categories = backendCoupon.couponCategories, redeemedDate = null, termsAndConditions = backendCoupon.termsAndConditions, displayValue = backendCoupon.valueDisplay,
            clippingId = backendCoupon.clippingId, expirationDateDisplayOverride = backendCoupon.expirationDateDisplayOverride, storeExclusionStatus = backendCoupon.storeExclusionStatus)
      }
      else -> {
        // The given NavArgumentBuilder is configured so its argument's type becomes
        // NavType.StringType, meaning the route value is parsed and read back as a String. Other
        // builder settings are left as they were.
        val it = `p1` as NavArgumentBuilder
        it.type = NavType.StringType
        Unit
      }
    }
  }
}
