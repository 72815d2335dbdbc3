package com.caltano.platform.feature.core.forceudpate.model

/** An app upgrade the remote config asks for: the version to reach and whether it may be skipped. */
data class ForceUpdate(
    val versionNumber: String,
    val type: ForceUpdateType,
)

/** Hard updates block the app; soft updates can be skipped. */
enum class ForceUpdateType { Hard, Soft }
