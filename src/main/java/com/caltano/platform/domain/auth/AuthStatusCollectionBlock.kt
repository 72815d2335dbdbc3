/*
 * Suspends collecting the session status flow, passing each emitted status to an
 * AuthStatusCollector.
 */
package com.caltano.platform.domain.auth

internal class AuthStatusCollectionBlock(private val interactor: DefaultShopperAccountInteractor) {
  suspend operator fun invoke() {
    interactor.sessionInteractor.statusFlow.collect(AuthStatusCollector(interactor))
  }
}
