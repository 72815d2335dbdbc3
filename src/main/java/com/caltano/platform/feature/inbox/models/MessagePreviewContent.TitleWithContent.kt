package com.caltano.platform.feature.inbox.models

import com.google.android.gms.common.api.internal.zabw

/**
 * Preview form carrying both a title and body text.
 */
public data class TitleWithContent(
    public val title: String,
    public val content: String,
) : zabw()
