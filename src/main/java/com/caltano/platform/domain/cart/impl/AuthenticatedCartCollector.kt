/*
 * Adapts a boolean collector to take authentication statuses, forwarding true for Authenticated
 * and false for any other status.
 */
package com.caltano.platform.domain.cart.impl

import com.caltano.platform.domain.auth.AuthenticationStatus

import kotlinx.coroutines.flow.FlowCollector

internal class AuthenticatedCartCollector(private val collector: FlowCollector<Boolean>): FlowCollector<AuthenticationStatus<*>> {
    override suspend fun emit(value: AuthenticationStatus<*>) {
        collector.emit(value is AuthenticationStatus.Authenticated<*>)
    }
}
