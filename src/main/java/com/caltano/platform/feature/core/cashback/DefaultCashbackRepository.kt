package com.caltano.platform.feature.core.cashback

import com.caltano.platform.feature.core.cashback.models.RebateActivityType
import com.caltano.platform.feature.data.cashback.DefaultCashbackRemoteDataSource

/** Passes the cashback interactor's calls to the remote data source; nothing is cached. */
class DefaultCashbackRepository(private val remoteDataSource: DefaultCashbackRemoteDataSource) {

    suspend fun getCashbackBalanceDetails(shopperId: String) = remoteDataSource.getCashbackBalanceDetails(shopperId)

    /** [cursor] is the id of the activity whose details are read. */
    suspend fun getCashbackBalanceActivity(shopperId: String, cursor: String, activityType: RebateActivityType) =
        remoteDataSource.getCashbackBalanceTransactionDetails(shopperId, cursor, activityType)

    suspend fun cashoutCashbackBalanceWithPaypal(shopperId: String, paypalEmail: String) =
        remoteDataSource.cashoutCashbackBalanceWithPaypal(shopperId, paypalEmail)

    suspend fun cashoutCashbackBalanceWithVenmo(shopperId: String, venmoAccountName: String) =
        remoteDataSource.cashoutCashbackBalanceWithVenmo(shopperId, venmoAccountName)
}
