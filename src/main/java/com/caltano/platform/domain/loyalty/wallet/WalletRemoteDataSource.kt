/*
 * Reads the shopper's wallet from the backend as info or as content, each wrapped in an Outcome.
 */
package com.caltano.platform.domain.loyalty.wallet

import com.caltano.platform.domain.loyalty.models.wallet.WalletContent
import com.caltano.platform.domain.loyalty.models.wallet.WalletInfo
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** The shopper's loyalty wallet as the backend holds it. */
interface WalletRemoteDataSource {
    /**
     * Only this call takes a Firebase token.
     */
    suspend fun getWalletInfo(firebaseToken: String): Outcome<WalletInfo, Error>

    suspend fun getWalletContent(): Outcome<WalletContent, Error>
}
