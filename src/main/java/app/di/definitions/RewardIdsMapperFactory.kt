/*
 * Returns the DefaultRewardIdsMapper object for caseIndex 0, and returns Unit after checking two
 * Int arguments for caseIndex 1. For any other index it builds a
 * DefaultStoreAutoCompleteRepository around the StoreAutoCompleteRemoteDataSource bound in the
 * Koin scope.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.rewards.DefaultRewardIdsMapper
import com.caltano.platform.feature.storedirectory.data.repository.DefaultStoreAutoCompleteRepository
import com.caltano.platform.feature.storedirectory.data.source.StoreAutoCompleteRemoteDataSource
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions and a no-op callback, selected by caseIndex.
class RewardIdsMapperFactory(val caseIndex: Int) : Function2<Any, Any, Any> {
    @Suppress("LongMethod")
    override fun invoke(first: Any, second: Any): Any {
        when (caseIndex) {
            0 -> {
                // The scope is cast but never used, because the mapper is returned without any
                // dependencies.
                first as Scope
                second as ParametersHolder
                // The same object reference is returned on every call, so no new mapper is created
                // per resolution.
                return DefaultRewardIdsMapper
            }

            1 -> {
                first as Int
                second as Int
                return Unit
            }

            else -> {
                val scope = first as Scope
                second as ParametersHolder
                // The source is requested by its interface type, so whichever implementation the
                // scope binds to StoreAutoCompleteRemoteDataSource is the one wrapped here.
                return DefaultStoreAutoCompleteRepository(
                    storeAutoCompleteRemoteDataSource = scope.get(
                        clazz = StoreAutoCompleteRemoteDataSource::class,
                        parameters = null,
                    ),
                )
            }
        }
    }
}
