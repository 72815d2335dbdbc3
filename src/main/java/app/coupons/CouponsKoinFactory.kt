/*
 * Builds one of several coupon-related objects, chosen by the integer kind, from up to two untyped
 * arguments. Kinds 2 and above expect a Koin Scope as the first argument and resolve their
 * dependencies from it, so every type they request must already be defined there. Kind 0 ignores
 * both arguments.
 */
package app.coupons

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultAllCouponsByCategoryMultiplexer
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsRepository
import com.caltano.platform.ui.loyalty.coupons.menu.AndroidCouponsCategoriesMenuViewModel
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuViewModel
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.scope.Scope

/**
 * kind selects the branch: 0 makes a badge channel, 1 only checks argument types, 2 wraps the menu
 * view model, and every other value builds the coupons interactor.
 */
class CouponsKoinFactory(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            DefaultBadgeNotificationChannel()
        }
        1 -> {
            // These casts only check types: a non-String first or non-Boolean second argument
            // throws ClassCastException, otherwise the result is Unit.
            first as String
            second as Boolean
            Unit
        }
        2 -> {
            val scope = first as Scope
            val viewModel = scope.get<CouponsCategoryMenuViewModel>()
            AndroidCouponsCategoriesMenuViewModel(viewModel)
        }
        else -> {
            val scope = first as Scope
            DefaultCouponsInteractor(
                dispatcher = scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier),
                couponsRepository = scope.get<DefaultCouponsRepository>(),
                shopperAccountInteractor = scope.get<ShopperAccountInteractor>(),
                systemTimeProvider = scope.get<SystemTimeProvider>(),
                allCouponsByCategoryMultiplexer = scope.get<DefaultAllCouponsByCategoryMultiplexer>(),
            )
        }
    }
}
