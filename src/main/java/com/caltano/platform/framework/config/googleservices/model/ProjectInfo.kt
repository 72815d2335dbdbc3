/*
 * Project-wide identifiers and storage bucket name, all required non-null strings.
 */
package com.caltano.platform.framework.config.googleservices.model

data class ProjectInfo(
    val project_number: String,
    val project_id: String,
    val storage_bucket: String,
)
