package app.koin.definitions

// The home router's last three router providers, under the names NavigationRouterFactoryLambda
// gives them (its arguments 12-14: challenges, rewards, routing link tool).
typealias NavigationRouterProviderD = ChallengesNavigationRouterProvider
typealias NavigationRouterProviderE = RewardsNavigationRouterProvider
typealias NavigationRouterProviderF = ValtaRiaNavigationRouterProvider
