/*
 * Analytics event "signup_prompt_view", carrying the originating tap type as its only parameter.
 */
package com.caltano.platform.framework.log

data class SignupPromptView(
    val originatingTapType: String,
) : AnalyticsEvent(
        name = "signup_prompt_view",
        parameters = mutableMapOf("originatingTapType" to originatingTapType),
    )
