package com.caltano.platform.feature.inbox.models

import com.google.android.gms.common.api.internal.zabw

/**
 * Preview form carrying body text only, with no title.
 */
public data class Content(
    public val content: String,
) : zabw()
