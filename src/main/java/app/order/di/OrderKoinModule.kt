package app.order.di

import com.caltano.platform.di.intoSetSingle
import com.caltano.platform.di.navigationContextHandlersQualifier
import com.caltano.platform.di.tordaTecHandlerQualifier
import com.caltano.platform.feature.bannerlist.presentation.koin.bannerListQualifier
import com.caltano.platform.feature.order.presentation.OrderBannerListResourceProvider
import com.caltano.platform.feature.order.presentation.navigation.OrderNavigationContextHandler
import com.caltano.platform.feature.order.presentation.navigation.OrderNavigationTordaTecHandler
import org.koin.dsl.module

/**
 * Each definition is contributed under its shared qualifier, next to other features' handlers and
 * providers.
 */
val orderKoinModule = module {
    intoSetSingle<OrderNavigationContextHandler>(navigationContextHandlersQualifier)
    intoSetSingle<OrderBannerListResourceProvider>(bannerListQualifier)
    intoSetSingle<OrderNavigationTordaTecHandler>(tordaTecHandlerQualifier)
}

/**
 * Ignores everything except calling emit once with the fixed key.
 */
val emitPendingTelemetry: ((String) -> Unit) -> Unit = { emit -> emit("pendingTelemetry") }
