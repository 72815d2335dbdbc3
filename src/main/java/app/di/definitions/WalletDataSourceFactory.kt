/*
 * Creates a DefaultWalletRemoteDataSource for caseIndex 0. Every other index logs a debug line for
 * the Share trailing action and returns Unit. The data source receives the wallet API, date-time
 * formatter, app configuration provider and reward id mapper, all pulled from the Koin scope
 * without a qualifier.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.wallet.DefaultWalletApi
import com.caltano.platform.data.loyalty.wallet.DefaultWalletRemoteDataSource
import com.caltano.platform.domain.loyalty.rewards.RewardIdsMapper
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.util.logger
import kotlin.Unit
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition and list action callback, selected by caseIndex.
class WalletDataSourceFactory(val caseIndex: Int) : Function2<Any, Any, Any> {
    @Suppress("LongMethod")
    override fun invoke(first: Any, second: Any): Any {
        when (caseIndex) {
            0 -> {
                val scope = first as Scope
                second as ParametersHolder
                // RewardIdsMapper is requested by its interface, so the data source gets whatever
                // the scope binds to that type rather than a fixed implementation.
                return DefaultWalletRemoteDataSource(
                    walletApi = scope.get(clazz = DefaultWalletApi::class, parameters = null),
                    dateTimeFormatter = scope.get(clazz = MultiplatformDateTimeFormatter::class, parameters = null),
                    configurationProvider = scope.get(clazz = AppConfigurationProvider::class, parameters = null),
                    rewardIdsMapper = scope.get(clazz = RewardIdsMapper::class, parameters = null),
                )
            }

            else -> {
                // The two Strings only pass the type check; the log text is fixed and includes
                // neither of them.
                first as String
                second as String
                logger.d { "SwiftlyEditableList 'Share' trailing action" }
                return Unit
            }
        }
    }
}
