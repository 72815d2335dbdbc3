package com.caltano.platform.domain.shoppinglist

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

// Each time [trigger] emits, switches over to the interactor's signal flow.
@OptIn(ExperimentalCoroutinesApi::class)
internal fun DefaultShoppingListInteractor.networkAvailableSignals(
	trigger: Flow<Unit>
): Flow<Unit>
{
	// Each trigger emission cancels the previous collection of signalFlow and starts a new one.
	return trigger.flatMapLatest { signalFlow }
}
