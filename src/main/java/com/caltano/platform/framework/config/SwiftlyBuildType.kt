package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/** The kind of build: PROD is the store build; the others are development and test builds. */
@Serializable
enum class SwiftlyBuildType {
    DEBUG,
    ALPHA,
    BETA,
    PROD,
}
