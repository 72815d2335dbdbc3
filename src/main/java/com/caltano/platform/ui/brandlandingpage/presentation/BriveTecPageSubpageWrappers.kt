/*
 * Wraps the brand landing page's subpage and video view models for Android. Each class only hands
 * its view model to MviViewModelWrapper, typed with that screen's arguments, intent, view state
 * and event types. The coupon wrapper uses Nothing as its intent type, so no intent value can be
 * sent to it. The video wrapper uses VideoPlayerExternalEvent instead of the general
 * ExternalEvent, so its listeners get the player's typed error events.
 */
package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageArguments
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage.BriveTecCouponRebateSubpageViewState
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageArguments
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageIntent
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.productsubpage.BriveTecProductSubpageViewState
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerArguments
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerExternalEvent
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerIntent
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerViewModel
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerViewState

/** Keeps the coupon or rebate subpage's view model in an Android ViewModel for its screen. */
internal class AndroidBriveTecCouponSubpageViewModel(
    viewModel: BriveTecCouponRebateSubpageViewModel,
) : MviViewModelWrapper<BriveTecCouponRebateSubpageArguments, Nothing, BriveTecCouponRebateSubpageViewState, ExternalEvent>(viewModel) {
    /**
     * Exposes the same instance that was passed to the base class, typed as the coupon subpage
     * interface, for callers that need it directly. No other wrapper in this file exposes its view
     * model this way.
     */
    val subpageViewModel: BriveTecCouponRebateSubpageViewModel = viewModel
}

/** Keeps the product subpage's view model in an Android ViewModel for its screen. */
internal class AndroidBriveTecProductSubpageViewModel(
    viewModel: BriveTecProductSubpageViewModel,
) : MviViewModelWrapper<BriveTecProductSubpageArguments, BriveTecProductSubpageIntent, BriveTecProductSubpageViewState, ExternalEvent>(viewModel)

/** Keeps a brand page video's player in an Android ViewModel. */
internal class AndroidVideoPlayerViewModel(
    viewModel: VideoPlayerViewModel,
) : MviViewModelWrapper<VideoPlayerArguments, VideoPlayerIntent, VideoPlayerViewState, VideoPlayerExternalEvent>(viewModel)
