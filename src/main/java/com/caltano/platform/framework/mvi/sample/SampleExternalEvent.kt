/*
 * Events raised when login is cancelled or succeeds.
 */
package com.caltano.platform.framework.mvi.sample

sealed class SampleExternalEvent() {

    object DidCancelLogin : SampleExternalEvent()

    data class DidLoginSucceed(
        val user: String
    ) : SampleExternalEvent()
}
