/*
 * Serializable ad width and height as plain Ints, with no sign or range check.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public data class AdSize(val width: Int, val height: Int)
