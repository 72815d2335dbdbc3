/*
 * Carries one landing-page content entry: its container, targeting rules, body, and an optional
 * bid and revision.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing bid or revision falls back to null; all other fields must be present.
 */
@Serializable
public data class ContentItem(
    val id: String,
    val contentContainerId: String,
    val name: String,
    val contentTypeName: String,
    val targetingRules: List<LandingPageTargetingRule>,
    val contentBody: LandingPageContentBody,
    val bid: Int? = null,
    val revision: Int? = null,
)
