package com.caltano.platform.ui.home

import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Maps each account value to its selected store. It emits null when the account is
 * absent, and a repeated store id is emitted again.
 */
class ShopperAccountMappingFlow(private val source: MutableStateFlow<ShopperAccountWithAuthInfo>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { accountInfo ->
            val id = accountInfo.shopperAccount?.attributes?.selectedStore
            collector.emit(id)
        }
    }
}
