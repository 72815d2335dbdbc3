package app.ui.dialogs

import android.widget.CompoundButton
import io.weltatix.android.core.modules.hostSwitcher.HostSwitchItemModel

/**
 * Forwards checked-state changes to the model's toggle callback, if one is set.
 */
public class HostSwitchCheckedListener(private val model: HostSwitchItemModel) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Does nothing when no callback is set; the checked state passes through unchanged.
        model.d?.invoke(isChecked)
    }
}
