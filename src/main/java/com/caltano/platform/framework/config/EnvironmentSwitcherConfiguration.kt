/*
 * Plain environment-switching settings with no defaults and no serialization annotation, unlike
 * its neighbours.
 */
package com.caltano.platform.framework.config

data class EnvironmentSwitcherConfiguration(
    val enabled: Boolean,
    val availableEnvironments: List<String>,
    val defaultEnvironment: String,
)
