package app.di4

import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountIntent.OnTextChanged
import com.caltano.platform.telemetry.external.EmbraceNativeSdk

// id 0: Koin single returning the captured Embrace SDK; otherwise forwards a text change to the captured view model.
class EmbraceSdkDefinition(
    val captured: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Any id but 0 takes the view-model branch, so the captured value must match the id or the
     * cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> return captured as EmbraceNativeSdk

            else -> {
                // Both arguments must be non-null Strings, or the cast throws before onIntent
                // runs.
                val changed = OnTextChanged(p1 as String, p2 as String)
                (captured as AndroidCompleteShopperAccountViewModel).onIntent(changed)
                return Unit
            }
        }
    }
}
