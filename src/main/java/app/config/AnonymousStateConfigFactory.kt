/*
 * Produces, by constructor id, either an anonymous-state config assembled from two option
 * suppliers, a serializer for shared images, or Unit.
 */
package app.config

import com.caltano.platform.framework.config.AnonymousDialogButtonOptions
import com.caltano.platform.framework.config.AnonymousScreenButtonOptions
import com.caltano.platform.framework.config.AnonymousStateConfig
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState

class AnonymousStateConfigFactory(
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            0 -> {
                // Either supplier may yield null; each null falls back to the matching default of
                // a freshly built AnonymousStateConfig, so the constructor receives that config's
                // own default instead.
                val dialogButtonOptions =
                    AnonymousDialogButtonOptionsSupplier(0).invoke() as AnonymousDialogButtonOptions?
                val screenButtonOptions =
                    AnonymousScreenButtonOptionsSupplier().invoke() as AnonymousScreenButtonOptions?
                AnonymousStateConfig(
                    3,
                    dialogButtonOptions ?: AnonymousStateConfig().anonymousDialogButtonOptions,
                    screenButtonOptions ?: AnonymousStateConfig().anonymousScreenButtonOptions,
                )
            }
            1 -> SwiftlyShareSheetViewState.SharedImage.serializer()
            else -> Unit
        }
}
