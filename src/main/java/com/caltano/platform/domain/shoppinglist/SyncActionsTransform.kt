/*
 * Forwards the repository's sync actions into this collector when the flag is true, and completes
 * without emitting anything when it is false.
 */
package com.caltano.platform.domain.shoppinglist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach

internal suspend fun FlowCollector<Any?>.syncActionsTransform(
    value: Boolean,
    interactor: DefaultShoppingListInteractor
) {
    val syncActions = if (value) {
        // An empty onEach body passes every item through unchanged.
        interactor.repository.syncActions().onEach { }
    } else {
        emptyFlow()
    }

    // Suspends until the chosen flow completes.
    emitAll(syncActions)
}
