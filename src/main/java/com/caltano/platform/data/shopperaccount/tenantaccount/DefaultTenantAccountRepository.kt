/*
 * Forwards a tenant sign-in by email to the remote data source and hands back its outcome as is,
 * keeping no state.
 */
package com.caltano.platform.data.shopperaccount.tenantaccount

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/** The retailer (tenant) account sign-in, through [api]. */
internal class DefaultTenantAccountRepository(
    val api: DefaultTenantAccountRemoteDataSource,
) {
    suspend fun loginWithTenantAccount(email: String): Outcome<Unit, Error> = api.loginWithTenantAccount(email)
}
