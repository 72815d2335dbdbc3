package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public sealed class SwiftlyCloseButtonType
