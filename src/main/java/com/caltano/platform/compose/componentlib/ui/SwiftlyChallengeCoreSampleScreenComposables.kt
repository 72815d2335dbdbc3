package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The challenge core sample list's items, in the list's order: skeleton, non-activated, active,
 * complete with its progress bar, then complete with its prize message, disabled and expired.
 */
object SwiftlyChallengeCoreSampleScreenComposables {
    @JvmField
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSwiftlyChallengeCoreSampleScreenKtLambda11.instance
    @JvmField
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSwiftlyChallengeCoreSampleScreenKtLambda21.instance
    @JvmField
    val `lambda-3`: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSwiftlyChallengeCoreSampleScreenKtLambda31.instance
    @JvmField
    val `lambda-4`: @Composable LazyItemScope.() -> Unit = ComposableSingletonsSwiftlyChallengeCoreSampleScreenKtLambda41.instance
    @JvmField
    val `lambda-5`: @Composable LazyItemScope.() -> Unit = completeChallengeLambda
    @JvmField
    val `lambda-6`: @Composable LazyItemScope.() -> Unit = disabledChallengeLambda
    @JvmField
    val `lambda-7`: @Composable LazyItemScope.() -> Unit = expiredChallengeLambda
}
