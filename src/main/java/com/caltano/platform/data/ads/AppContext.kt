package com.caltano.platform.data.ads

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * The application context the ads databases open their files with: the one Koin was started with
 * (the ads data sources are built by Koin, so it is running by then).
 */
internal object AppContext {
    fun get(): Context = GlobalContext.get().get()
}
