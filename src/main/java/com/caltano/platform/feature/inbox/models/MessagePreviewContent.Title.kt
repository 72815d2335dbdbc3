package com.caltano.platform.feature.inbox.models

import com.google.android.gms.common.api.internal.zabw

/**
 * Preview form carrying only a title, with no body text.
 */
public data class Title(
    public val title: String,
) : zabw()
