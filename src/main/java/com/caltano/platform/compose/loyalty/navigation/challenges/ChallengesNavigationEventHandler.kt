/*
 * Decides whether a navigation event targets a challenges screen and, if the feature is enabled,
 * turns it into NavController navigation into the graph registered by addChallengesNavigation.
 * canHandle filters events by screen type. handleFullScreen then checks the configuration and maps
 * the list or details screen to a route. Its Boolean result reports whether it navigated.
 */
package com.caltano.platform.compose.loyalty.navigation.challenges

import androidx.navigation.NavController
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithArguments
import com.caltano.platform.framework.config.ChallengesConfiguration
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.loyalty.challenges.navigation.ChallengesScreen
import com.caltano.platform.ui.loyalty.challenges.navigation.ChallengesScreen.ChallengeDetails
import com.caltano.platform.ui.loyalty.challenges.navigation.ChallengesScreen.ChallengesList

public class ChallengesNavigationEventHandler(
    private val challengesConfigurationProvider: () -> ChallengesConfiguration
) : BaseNavigationEventHandler() {

    override fun canHandle(event: NavigationEvent): Boolean =
        event.screen.screen is ChallengesScreen

    /**
     * Matches the nested graph route "challenges" registered in addChallengesNavigation.
     */
    override val route: String
        get() = "challenges"

    override fun handleFullScreen(screenEntry: ScreenEntry, navController: NavController): Boolean {
        // With challenges disabled, the event is reported as unhandled and no navigation happens
        // for any screen.
        if (!challengesConfigurationProvider().challengesEnabled) return false

        when (val navigationScreen = screenEntry.screen) {
            is ChallengesList -> {
                navController.navigateSafe(ChallengesDestinations.Challenges.route)
            }

            is ChallengeDetails -> {
                // Places the screen's challengeId into the same "challenges/challengeDetails"
                // pattern that the details composable registers.
                val destination = ChallengesDestinations.ChallengeDetails.composePathWithArguments(
                    "challenges/challengeDetails",
                    navigationScreen.challengeId
                )

                navController.navigateSafe(destination)
            }

            else -> return false
        }

        // Reached only after one of the two navigate branches. Any other ChallengesScreen subtype
        // returns false above.
        return true
    }
}
