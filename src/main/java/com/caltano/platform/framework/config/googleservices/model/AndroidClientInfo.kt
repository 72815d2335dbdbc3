/*
 * Holds the Android package name for one client entry as an immutable value.
 */
package com.caltano.platform.framework.config.googleservices.model

data class AndroidClientInfo(
    val package_name: String,
)
