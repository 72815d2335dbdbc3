/*
 * Serializable set of three ad action kinds; kotlinx.serialization encodes each by constant name,
 * so renaming one changes the encoded data.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public enum class AdActionType {
    NavigateDeep,
    NavigateUrl,
    None,
}
