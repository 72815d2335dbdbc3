package com.caltano.platform.ui.loyalty.challenges.model

import kotlinx.serialization.Serializable

/**
 * Generic values that the UI uses to represent status of a challenge.
 */
@Serializable
enum class ChallengeProgressStatus {
    /**
     * Serialized by constant name, so renaming a constant changes its encoded value.
     */
    Available,
    Activating,
    InitialActivation,
    Active,
    ActivateError,
    ActivateAuthError,
    Complete,
    Expired,
    Disabled,
    Unknown,
}
