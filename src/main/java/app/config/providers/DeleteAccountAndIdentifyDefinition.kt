/*
 * Supplies Koin with one of two unrelated objects, chosen by the kind fixed at construction. Each
 * resolution calls invoke, which pulls the needed dependency from the resolving scope and ignores
 * the parameters holder.
 */
package app.config.providers

import com.caltano.platform.feature.identity.presentation.deleteaccount.AndroidDeleteAccountViewModel
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountViewModel
import com.caltano.platform.feature.inbox.data.source.ShopperIdentificationRemoteDataSource
import com.caltano.platform.feature.inbox.repository.DefaultIdentifyShopperRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeleteAccountAndIdentifyDefinition(@JvmField val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        when (kind) {
            // Kind 0 builds the identify-shopper repository on the remote data source. Every other
            // kind, not only 1, falls to the delete-account view model branch.
            0 ->
                DefaultIdentifyShopperRepository(
                    scope.get<ShopperIdentificationRemoteDataSource>(null, null),
                )
            else -> AndroidDeleteAccountViewModel(
                scope.get<DeleteAccountViewModel>(null, null),
            )
        }
}
