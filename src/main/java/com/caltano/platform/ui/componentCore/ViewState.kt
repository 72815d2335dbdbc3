package com.caltano.platform.ui.componentCore

import java.util.UUID

/**
 * A component's state: what the component library draws. Each one has an id.
 */
interface ViewState {
    val id: String

    companion object {
        /**
         * A new random id on each read.
         */
        val UNIQUE_ID: String
            get() = UUID.randomUUID().toString()
    }
}
