package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The challenge core sample list's items, in the list's order: skeleton, non-activated, active,
 * complete with its progress bar, then complete with its prize message, disabled and expired.
 */
object SwiftlyChallengeCoreSampleScreenComposables {
    @JvmField
    val skeletonItem: @Composable LazyItemScope.() -> Unit = ChallengeCoreSkeletonSample.instance
    @JvmField
    val nonActivatedItem: @Composable LazyItemScope.() -> Unit = ChallengeCoreNonActivatedSample.instance
    @JvmField
    val activeItem: @Composable LazyItemScope.() -> Unit = ChallengeCoreActiveSample.instance
    @JvmField
    val completeProgressItem: @Composable LazyItemScope.() -> Unit = ChallengeCoreCompleteSample.instance
    @JvmField
    val completePrizeItem: @Composable LazyItemScope.() -> Unit = completeChallengeLambda
    @JvmField
    val disabledItem: @Composable LazyItemScope.() -> Unit = disabledChallengeLambda
    @JvmField
    val expiredItem: @Composable LazyItemScope.() -> Unit = expiredChallengeLambda
}
