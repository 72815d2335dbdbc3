/*
 * Serializable enum of three service environments, serialized by constant name.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
public enum class ServiceEnvironment {

    DEV,
    PPE,
    PROD,

}
