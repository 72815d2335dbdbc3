package com.caltano.platform.data.flyers.impl

import com.caltano.platform.domain.flyers.model.SwiftlyFlyer
import com.caltano.platform.framework.cache.Clearable

/** In-memory flyers by store id, cleared with the app's other caches (it joins [clearables]). */
class DefaultFlyersLocalDataSource(clearables: MutableSet<Any>) : Clearable {
    val flyersByStoreId: MutableMap<String, List<SwiftlyFlyer>> = mutableMapOf()

    init {
        clearables.add(this)
    }

    override suspend fun clear() {
        flyersByStoreId.clear()
    }
}
