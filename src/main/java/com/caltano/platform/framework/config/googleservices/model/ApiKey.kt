/*
 * Wraps a single API key string; each Client keeps a list of these.
 */
package com.caltano.platform.framework.config.googleservices.model

data class ApiKey(
    val current_key: String,
)
