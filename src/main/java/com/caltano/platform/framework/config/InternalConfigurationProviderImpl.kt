/*
 * Resolves the environment switcher settings by checking, for each setting, an in-memory override
 * first, then the remote config source, then the supplied default configuration. The getter
 * rebuilds the result on every access, so a change to the override map shows up on the next read.
 * mutableConfigs reports the same three keys with their types and currently resolved values, which
 * tells callers what overrides they may place in the map.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.util.Quadruple
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.reflect.KClass

internal class InternalConfigurationProviderImpl(
    private val remoteConfigSource: RemoteConfigSource,
    private val defaultConfig: InternalConfiguration,
) {
    /**
     * Keyed by the same strings the getter reads; a Boolean or String override of the wrong type
     * fails the safe cast and the lookup moves on to the remote source.
     */
    val overriddenValues: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Computed on each read rather than stored, so it reflects the current overrides and remote
     * values at the moment of access.
     */
    val environmentSwitcherConfiguration: EnvironmentSwitcherConfiguration
        get() {
            val defaultConfiguration = defaultConfig.environmentSwitcherConfiguration
            // An override of true wins even if the remote source says false; with neither set, the
            // default's enabled flag is used.
            val isEnabled =
                overriddenValues[
                        "environment_switcher_enabled",
                    ] as? Boolean
                    ?: remoteConfigSource.getBooleanOrNull("environment_switcher_enabled")
                    ?: defaultConfiguration.enabled

            val availableEnvironmentsRaw =
                overriddenValues[
                        "environment_switcher_available_environments",
                    ] as?
                    List<String>
                    ?: remoteConfigSource
                        .getStringOrNull("environment_switcher_available_environments")
                        ?.let {
                            // A malformed remote value falls back to the defaults
                            try {
                                // Expects a JSON array of strings, e.g. ["DEV","PROD"] decodes to
                                // a two-element list.
                                Json.decodeFromString(ListSerializer(String.serializer()), it)
                            } catch (e: Exception) {
                                null
                            }
                        }
                    ?: defaultConfiguration.availableEnvironments
            // If the default list is also null, every ServiceEnvironment entry name is offered.
            val availableEnvironments = availableEnvironmentsRaw
                ?: ServiceEnvironment.entries.map { it.name }

            // Same override, remote, default order, with "PROD" as the last resort when the
            // default leaves it null.
            val defaultEnvironment =
                (
                    overriddenValues[
                            "environment_switcher_default_environment",
                        ] as? String
                    )
                    ?: remoteConfigSource
                        .getStringOrNull("environment_switcher_default_environment")
                    ?: defaultConfiguration.defaultEnvironment
                    ?: "PROD"

            return EnvironmentSwitcherConfiguration(
                enabled = isEnabled,
                availableEnvironments = availableEnvironments,
                defaultEnvironment = defaultEnvironment,
            )
        }

    // Overridable configs as key, value type, current value and element type
    fun mutableConfigs(): List<
        Quadruple<
            String,
            KClass<out Any>,
            Any?,
            KClass<out Any>?,
        >,
    > =
        listOf(
            Quadruple(
                first = "environment_switcher_enabled",
                second = Boolean::class,
                third = environmentSwitcherConfiguration.enabled,
                fourth = null,
            ),
            Quadruple(
                first = "environment_switcher_available_environments",
                second = List::class,
                third = environmentSwitcherConfiguration.availableEnvironments,
                fourth = String::class,
            ),
            Quadruple(
                first = "environment_switcher_default_environment",
                second = String::class,
                third = environmentSwitcherConfiguration.defaultEnvironment,
                fourth = null,
            ),
        )
}
