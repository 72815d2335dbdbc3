/*
 * Exposes the authentication state flow as a boolean flow, and each collection subscribes to that
 * state flow, so the current status arrives first.
 */
package com.caltano.platform.domain.cart.impl

import com.caltano.platform.domain.auth.AuthenticationStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class AuthenticatedStatusFlow(private val stateFlow: MutableStateFlow<AuthenticationStatus<*>>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        stateFlow.collect(AuthenticatedCartCollector(collector))
    }
}
