/*
 * Root model holding project details, every client entry and a configuration version kept as a
 * string.
 */
package com.caltano.platform.framework.config.googleservices.model

data class GoogleServices(
    val project_info: ProjectInfo,
    val client: List<Client>,
    val configuration_version: String,
)
