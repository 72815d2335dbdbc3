/*
 * Assembles the collaborators the coupon view model tests share, wired to a StandIn instance.
 * couponsInteractor builds the remote data source on StandIn's requester, http, error handler and
 * config, then wraps it in the repository and interactor. couponGraph adds a proxy shopper, a
 * session whose status flow is set by reflection, an app rating interactor and the view model
 * dependencies. The session and rewards interactor come from Unsafe.allocateInstance, so their
 * constructors never run and their fields keep default values unless set here.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsApi
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource
import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.auth.model.ShopperLinks
import com.caltano.platform.domain.loyalty.coupons.DefaultAllCouponsByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsRepository
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.feature.apprating.domain.DefaultAppRatingInteractor
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.stub
import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyCouponRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.date.DefaultMultiplatformDateTimeFormatter
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.RuntimeEnvironment

/** The coupon chain the coupon tests share: a shopper with [status], the coupons interactor against the stand-in. */
data class CouponGraph(
    val shopper: ShopperAccountInteractor,
    val session: DefaultSessionInteractor,
    val coupons: DefaultCouponsInteractor,
    val rating: DefaultAppRatingInteractor,
    val dependencies: ViewModelDependencies,
)

/**
 * Reads the JDK's sun.misc.Unsafe singleton through its private theUnsafe field. It is used below
 * to create objects without calling any constructor.
 */
private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

/** The coupons interactor over the stand-in, as the app's coupon modules build it. */
fun couponsInteractor(standIn: StandIn, shopper: ShopperAccountInteractor): DefaultCouponsInteractor {
    // Both API clients share StandIn's requester and http. The error handler is passed to the
    // taxonomy API as handler and to the coupon routes API as errorHandler.
    val remote = DefaultCouponsRemoteDataSource(
        with(standIn) { DefaultCouponsApi(TaxonomyApi(requester, http, handler = errors), LoyaltyCouponRoutesApi(requester, http, errorHandler = errors)) },
        DefaultMultiplatformDateTimeFormatter(),
        standIn.config,
    )
    // The same shopper is handed to both the repository and the interactor, with a local data
    // source, the system clock and a category multiplexer.
    return DefaultCouponsInteractor(
        Dispatchers.IO, DefaultCouponsRepository(DefaultCouponsLocalDataSource(), remote, shopper), shopper,
        SystemTimeProvider, DefaultAllCouponsByCategoryMultiplexer(),
    )
}

/**
 * Returns a CouponGraph whose shopper and session both report status. The tests destructure the
 * result positionally as shopper, session, coupons, rating, dependencies, so they depend on the
 * data class's property order.
 */
fun couponGraph(standIn: StandIn, status: AuthenticationStatus<ShopperAccountAuthenticationData>): CouponGraph {
    // Only the session's status is read, so a bare session holds it.
    val account = ShopperAccount(
        "cust-1",
        ShopperAttributes(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, waysToShop = null),
        ShopperLinks(null, null, null, null, null, null, null, null, null),
    )
    // The proxy answers getShopperAccountWithAuth with the account plus status, and
    // getShopperAccountFlow with a MutableStateFlow holding the account. Any other method throws,
    // naming it.
    val shopper = Proxy.newProxyInstance(CouponGraph::class.java.classLoader, arrayOf(ShopperAccountInteractor::class.java)) { _, method, _ ->
        when (method.name) {
            "getShopperAccountWithAuth" -> Outcome.Success(ShopperAccountWithAuthInfo(account, status))
            "getShopperAccountFlow" -> MutableStateFlow(account)
            else -> error(method.name)
        }
    } as ShopperAccountInteractor
    // allocateInstance skips DefaultSessionInteractor's constructor. Its private statusFlow is
    // then set by reflection to a MutableStateFlow holding status, and every other field keeps its
    // default value.
    val session = unsafe.allocateInstance(DefaultSessionInteractor::class.java) as DefaultSessionInteractor
    DefaultSessionInteractor::class.java.getDeclaredField("statusFlow").apply { isAccessible = true }.set(session, MutableStateFlow(status))
    val coupons = couponsInteractor(standIn, shopper)
    // Settings are stored through the Robolectric application context and stamped with
    // SystemTimeProvider. The same data source serves both constructor slots of the repository.
    val settings = SettingsLocalDataSource(AndroidSwiftlySettingsFactory(Dispatchers.IO, RuntimeEnvironment.getApplication()), SystemTimeProvider)
    // The rating interactor reads config, the coupons interactor and settings. Its rewards
    // interactor is allocated without a constructor, like the session.
    val rating = DefaultAppRatingInteractor(
        standIn.config, coupons, DefaultSettingsInteractor(standIn.config, DefaultSettingsRepository(settings, settings), Dispatchers.IO),
        unsafe.allocateInstance(DefaultRewardsInteractor::class.java) as DefaultRewardsInteractor, SystemTimeProvider, Dispatchers.IO,
    )
    // The string provider reads resources from the Robolectric application. stub() fills the
    // remaining slots, including all three Formatters arguments.
    val dependencies = ViewModelDependencies(
        standIn.config, stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication()),
        ViewModelProvider(), ScreenNavigationTrackerImpl(),
    )
    return CouponGraph(shopper, session, coupons, rating, dependencies)
}
