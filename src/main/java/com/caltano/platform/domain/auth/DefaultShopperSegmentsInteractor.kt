/*
 * Watches the session's authentication status and forces a remote refresh of the shopper's segment
 * IDs when that status flips between anonymous and authenticated. The init block starts a
 * collector on a scope built from the dispatcher, compares each new status with the last one it
 * stored, and then stores the new one. getSegmentIds switches to the same dispatcher and asks the
 * repository's store for the list, going remote only when forceRefresh is true.
 */
package com.caltano.platform.domain.auth

import app.data.callbacks.ScopeFactory
import com.caltano.platform.data.auth.segments.DefaultShopperSegmentsRepository
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultShopperSegmentsInteractor(
  private val coroutineDispatcher: CoroutineDispatcher,
  private val shopperSegmentsRepository: DefaultShopperSegmentsRepository,
  private val sessionInteractor: DefaultSessionInteractor,
) : BaseInteractor(coroutineDispatcher) {

  private var authStatus: AuthenticationStatus<ShopperAccountAuthenticationData>? = null

  init {
    ScopeFactory.createScope(coroutineDispatcher)
      .launch {
        sessionInteractor.statusFlow
          .collect { newAuthStatus ->
            when {
              // Only a direct flip triggers a refresh: the first emission finds authStatus null,
              // and so does any status after some third state, so Authenticated, then another
              // state, then Anonymous refreshes nothing.
              authStatus is AuthenticationStatus.Authenticated && newAuthStatus is AuthenticationStatus.Anonymous ||
              authStatus is AuthenticationStatus.Anonymous && newAuthStatus is AuthenticationStatus.Authenticated -> getSegmentIds(forceRefresh = true)
              else -> Unit
            }

            // Runs after the comparison so that the check above still sees the previous status.
            authStatus = when (newAuthStatus) {
              is AuthenticationStatus.Anonymous,
              is AuthenticationStatus.Authenticated -> newAuthStatus

              else -> null
            }
          }
      }
  }

  suspend fun getSegmentIds(
    forceRefresh: Boolean
  ): Outcome<List<String>, Error> {
    return withContext(coroutineDispatcher) {
      shopperSegmentsRepository.store.fetch(params = Unit, forceRemote = forceRefresh)
    }
  }

}
