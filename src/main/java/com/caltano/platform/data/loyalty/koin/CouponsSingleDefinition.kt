/*
 * Koin definition that builds a coupons cache, which needs no dispatcher, and returns it after
 * adding it to the Clearable set under the qualifier.
 */
package com.caltano.platform.data.loyalty.koin

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsLocalDataSource
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.util.koin.getSet

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class CouponsSingleDefinition(private val qualifier: StringQualifier) : Function2<Scope, ParametersHolder, Any?> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        val clearable = DefaultCouponsLocalDataSource()
        // Registration makes the coupons cache part of the qualifier's Clearable set.
        scope.getSet<Clearable>(qualifier).add(clearable)
        return clearable
    }
}
