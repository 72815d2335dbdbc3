/*
 * Serializable wrapper holding one admin identifier under JSON key auth0Id.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
public data class AdminId(val auth0Id: String)
