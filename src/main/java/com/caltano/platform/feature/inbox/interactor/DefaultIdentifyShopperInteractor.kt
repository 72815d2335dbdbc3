/*
 * Identifies the shopper account and then registers the push token. Both suspend one after the
 * other, so registration runs only after identification returns without throwing.
 */
package com.caltano.platform.feature.inbox.interactor

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.inbox.repository.DefaultIdentifyShopperRepository
import com.caltano.platform.feature.inbox.repository.DefaultPushTokenRepository
import com.caltano.platform.util.logger

class DefaultIdentifyShopperInteractor(
    private val identifyShopperRepository: DefaultIdentifyShopperRepository,
    private val pushTokenRepository: DefaultPushTokenRepository,
) {
    suspend fun identifyAccount(account: ShopperAccount) {
        identifyShopperRepository.service.identifyAccount(account)
        logger.d(tag = "PushNotification") { "Registering push token" }
        // Registration is reached only after identification succeeds.
        pushTokenRepository.service.register()
    }
}
