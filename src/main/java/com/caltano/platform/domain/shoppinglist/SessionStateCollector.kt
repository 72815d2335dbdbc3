/*
 * Reacts to login changes by deciding whether shopping-list data is copied, refreshed or cleared.
 * Each distinct session status is mapped to a SessionState and paired with the previous mapped
 * state in a running fold. Unchanged pairs and moves into Authenticating are dropped, and
 * SessionStateComparator removes further repeats. The collector then picks an action for each
 * remaining transition and suspends until the status flow ends.
 */
package com.caltano.platform.domain.shoppinglist

import com.caltano.platform.data.shoppinglist.impl.DefaultShoppingListLocalDataSource
import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.runningFold

private suspend fun collectSessionStates(
    interactor: DefaultShoppingListInteractor,
    sessionInteractor: DefaultSessionInteractor
) {
    // The fold's seed pair (Unauthenticated, Unauthenticated) is emitted first and dropped by the
    // filter. The previous state can still be Authenticating, because the fold keeps that state.
    sessionInteractor.statusFlow
        .distinctUntilChanged()
        .runningFold(
            Pair<SessionState, SessionState>(SessionState.Unauthenticated, SessionState.Unauthenticated)
        ) { pair, status ->
            pair.second to when (status) {
                is AuthenticationStatus.Anonymous -> SessionState.Anonymous(status.accountData.userId)
                is AuthenticationStatus.Authenticated -> SessionState.Authenticated
                is AuthenticationStatus.Authenticating -> SessionState.Authenticating(status.accountData?.userId)
                is AuthenticationStatus.Unauthenticated -> SessionState.Unauthenticated
            }
        }
        .filterNot { (previous, newState) -> previous == newState || newState is SessionState.Authenticating }
        .distinctUntilChangedBy(SessionStateComparator())
        .collect { (previous, newState) ->
            val repository = interactor.repository

            // On becoming Authenticated from a guest or login-in-progress state, the previous
            // user's data is copied first.
            if (
                (previous is SessionState.Anonymous || previous is SessionState.Authenticating) &&
                newState is SessionState.Authenticated
            ) {
                val previousUserId = when {
                    previous is SessionState.Anonymous -> previous.userId
                    previous is SessionState.Authenticating -> previous.userId
                    else -> null
                }
                // A full refresh runs only when there is no previous id or the copy returns null.
                if (previousUserId == null || repository.copy(previousUserId) == null) {
                    interactor.refreshAll()
                }
            } else {
                // Leaving Authenticated clears the local store instead of refreshing.
                if (previous is SessionState.Authenticated && newState !is SessionState.Authenticated) {
                    (repository.localDataSource as DefaultShoppingListLocalDataSource).clear()
                } else {
                    // Any other transition, such as Unauthenticated to Anonymous, refreshes
                    // everything.
                    interactor.refreshAll()
                }
            }
        }
}
