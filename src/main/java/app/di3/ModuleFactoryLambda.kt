/*
 * Takes one argument whose type depends on kind. Kinds 0 and 1 register Koin singletons on a
 * module and return Unit. Any other kind returns a copy of a link-loyalty state with its fifth
 * value set to false. Kind 0 registers the interactor and repository factories, both with kind 0,
 * so the interactor's repository lookup is met by the second registration.
 */
package app.di3

import com.caltano.platform.compose.bannerlist.koin.AndroidBannerListComposeKoinModuleProviderIntoSetSingleLambda
import com.caltano.platform.feature.bannerlist.presentation.koin.bannerListQualifier
import com.caltano.platform.compose.bannerlist.navigation.BannerListNavigationEventHandler
import com.caltano.platform.domain.bralevo.DefaultBraleVoInteractor
import com.caltano.platform.domain.bralevo.repository.DefaultBraleVoRepository
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdModelState
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import org.koin.core.definition.Definition
import org.koin.core.module.Module

class ModuleFactoryLambda(
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(moduleInput: Any?): Any? {
        return when (kind) {
            0 -> {
                val module = moduleInput as Module
                module.single(
                    definition = BraleVoInteractorFactory(0) as Definition<DefaultBraleVoInteractor>,
                )
                // Each definition is cast without a check, so a factory kind that does not match
                // the declared type fails only when the singleton is resolved.
                module.single(
                    definition = ScopedRepositoryFactory(0) as Definition<DefaultBraleVoRepository>,
                )
                Unit
            }
            1 -> {
                val module = moduleInput as Module
                // Qualified with bannerListQualifier and created when the Koin context starts,
                // rather than on first request.
                module.single(
                    qualifier = bannerListQualifier,
                    createdAtStart = true,
                    definition = AndroidBannerListComposeKoinModuleProviderIntoSetSingleLambda(navigationEventHandlersQualifier)
                        as Definition<BannerListNavigationEventHandler>,
                )
                Unit
            }
            else -> {
                val state = moduleInput as LinkLoyaltyIdModelState
                // Resets the fifth flag; the leading values are passed through unchanged.
                state.copy(
                    state.component1(),
                    state.component2(),
                    state.component3(),
                    state.component4(),
                    false,
                )
            }
        }
    }
}
