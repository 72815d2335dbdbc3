/*
 * Declares a Koin module holding one shared AndroidOkioFileProvider, plus small helpers: no-op
 * string handlers, a coupon-list mapper and a page-click logger.
 */
package app.telemetry.di

import com.caltano.platform.data.telemetry.AndroidOkioFileProvider
import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponListInfo
import com.caltano.platform.util.logger
import org.koin.core.module.Module
import org.koin.dsl.module

val noOpTextHandler: (String) -> Unit = {}

val noOpValueHandler: (String) -> Unit = {}

val okioFileProviderModule: Module = module {
    single<AndroidOkioFileProvider> {
        AndroidOkioFileProvider(get())
    }
}

/**
 * Wraps the coupons with null as the second field and an empty list as the third.
 */
val toCouponListInfo: (List<Coupon>) -> CouponListInfo = {
    CouponListInfo(it, null, emptyList())
}

val onPageClicked: (String) -> Unit = { index ->
    logger.d("Page clicked -> $index")
}
