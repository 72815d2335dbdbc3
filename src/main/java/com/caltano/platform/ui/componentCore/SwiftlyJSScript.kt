/*
 * Bundles a script string, its id and two callbacks that take a result string.
 */
package com.caltano.platform.ui.componentCore

data class SwiftlyJSScript(
    val id: String,
    val script: String,
    val onHandled: (result: String) -> Unit,
    val onResult: (result: String) -> Unit,
)
