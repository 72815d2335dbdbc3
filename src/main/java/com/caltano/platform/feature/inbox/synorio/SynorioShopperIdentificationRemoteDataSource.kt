package com.caltano.platform.feature.inbox.synorio

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.feature.inbox.data.source.ShopperIdentificationRemoteDataSource
import app.data.callbacks.ScopeFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SynorioShopperIdentificationRemoteDataSource(
    private val synorioNativeSdk: SynorioNativeSdk,
    coroutineDispatcher: CoroutineDispatcher,
) : ShopperIdentificationRemoteDataSource {

    private val scope = ScopeFactory.createScope(coroutineDispatcher)
    private val identityDelayMillis = 2000L
    private var job: Job? = null

    override suspend fun identifyAccount(account: ShopperAccount?) {
        // Cancel existing cooling down identification
        job?.cancel()

        // Because the pending job is cancelled above, signing out within the delay stops a late
        // identify from overriding anonymize.
        if (account == null) {
            synorioNativeSdk.anonymize()
        } else {
            val identityResponse = account
                .profile.synorioId
                ?.let { synorioNativeSdk.setUserIdentity(it) }
            // When there is no synorioId or the call returned null, identify again after 2000
            // ms. The delayed call uses account.id if synorioId is null, and its result is
            // ignored.
            if (identityResponse == null) {
                job = scope.launch {
                    delay(identityDelayMillis)
                    val oid = account.profile.synorioId ?: account.id
                    synorioNativeSdk.setUserIdentity(oid)
                }
            }
        }
    }
}
