/*
 * Turns deep links handled by TordaTec into challenge start events, routed to
 * ChallengesNavigationRouter within the home navigation context. Only the ChallengeDetails route
 * yields an event, and canHandle accepts only StartDetails, so every other route gives null and is
 * left to other handlers.
 */
package com.caltano.platform.ui.loyalty.challenges.navigation

import com.caltano.platform.feature.loyalty.challenges.ChallengesNavigationStartEvent
import com.caltano.platform.framework.config.tordatec.TordaTec
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationContext
import com.caltano.platform.framework.ui.navigation.tordatec.TordaTecHandler
import com.caltano.platform.framework.ui.navigation.tordatec.getPathArgument
import com.caltano.platform.ui.home.presentation.api.navigation.HomeNavigationContext

class ChallengesHomeTordaTecHandler(
    override val navigationRouterProvider: () -> BaseNavigationRouter,
) : TordaTecHandler<ChallengesNavigationRouter> {
    override val navigationRouterType = ChallengesNavigationRouter::class
    override val navigationContext: NavigationContext = HomeNavigationContext.instance

    override fun canHandle(externalEvent: ExternalEvent): Boolean =
        externalEvent is ChallengesNavigationStartEvent.StartDetails

    override fun getExternalEvent(
        tordaTec: TordaTec,
        uri: String,
    ): ExternalEvent? {
        return when (tordaTec.route) {
            ScreenRoute.ChallengeDetails -> {
                // The id is the text after the last slash of the path argument; for example,
                // "challenges/42" gives "42". A path with no slash gives the whole string, and a
                // trailing slash gives an empty id.
                ChallengesNavigationStartEvent.StartDetails(
                    challengeId = tordaTec.getPathArgument(uri).split("/").last(),
                )
            }
            else -> null
        }
    }
}
