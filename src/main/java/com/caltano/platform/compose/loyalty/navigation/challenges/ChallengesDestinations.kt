package com.caltano.platform.compose.loyalty.navigation.challenges

import com.caltano.platform.framework.ui.navigation.NavigationDestination

/**
 * Destinations of the challenges graph ("challenges"); each route is the path its composable is
 * registered under, before any arguments.
 */
sealed class ChallengesDestinations(override val route: String) : NavigationDestination {
    override val name: String get() = route

    data object Challenges : ChallengesDestinations("challenges/challenges")

    data object ChallengeDetails : ChallengesDestinations("challenges/challengeDetails")
}
