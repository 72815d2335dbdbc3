package com.caltano.platform.domain.auth.model

/** What a shopper still has to do to complete the account after signing in. */
sealed class CompleteAccountAction {
    data object None : CompleteAccountAction()
    data object Register : CompleteAccountAction()
    data object Login : CompleteAccountAction()
    data object SelectStore : CompleteAccountAction()
    data object LinkLoyaltyId : CompleteAccountAction()
}
