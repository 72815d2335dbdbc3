package app.ui.dialogs

import android.view.View
import io.weltatix.android.core.modules.hostSwitcher.HostSwitchItemModel

/**
 * Forwards a click to the model's second click callback, if one is set.
 */
public class HostSwitchSecondaryClickListener(private val model: HostSwitchItemModel) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Uses f rather than e, so primary and secondary clicks stay separate.
        model.f?.invoke()
    }
}
