/*
 * Links the shopper account to an Airship SDK identity, or anonymizes the SDK user when no
 * identity is set.
 */
package com.caltano.platform.feature.inbox.airship

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.inbox.data.source.ShopperIdentificationRemoteDataSource

internal class AirshipShopperIdentificationRemoteDataSource(
    private val airshipNativeSdk: AirshipNativeSdk,
) : ShopperIdentificationRemoteDataSource {

    override suspend fun identifyAccount(account: ShopperAccount?) {
        val identityResponse = account
            ?.profile?.airshipId
            ?.let { airshipNativeSdk.setUserIdentity(it) }
        // A missing account, profile or airshipId, or a null result from setUserIdentity, all lead
        // to anonymize.
        if (identityResponse == null) {
            airshipNativeSdk.anonymize()
        }
    }

}
