/*
 * Emits one Unit value to the receiving flow collector.
 */
package com.caltano.platform.domain.shoppinglist

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.emitUnit() {
    emit(Unit)
}
