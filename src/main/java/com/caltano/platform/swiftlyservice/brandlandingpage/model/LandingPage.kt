/*
 * Holds one landing page as an immutable serializable value, with its targeting rules, content
 * items and ads carried as nested lists.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * On decoding, each field without a default must be present or decoding fails, while the five
 * trailing nullable fields may be absent and then become null.
 */
@Serializable
data class LandingPage (
    val id: String,
    val advertiser: String,
    val name: String,
    val campaignId: String,
    val heroImage: String,
    val title: String,
    val description: String,
    val targetingRules: List<LandingPageTargetingRule>,
    val service: String,
    val billingItemId: String,
    val goalType: String,
    val goalAmount: String,
    val content: List<ContentItem>,
    val ads: List<Ad>,
    val state: String,
    val createdBy: String,
    val modifiedBy: String,
    val contentContainerId: String,
    val bid: Int? = null,
    val revenueMax: Float? = null,
    val version: Int? = null,
    val createdTime: Long? = null,
    val modifiedTime: Long? = null,
)
