package com.caltano.platform.framework.ui.navigation

/**
 * What a router reports to its parent when its flow finishes.
 */
interface NavigationRouterResult

/**
 * The result of a router that has nothing to report.
 */
object EmptyNavigationResult : NavigationRouterResult
