/*
 * Adapts CompoundButton checked changes to the adapter's listener: onCheckedChanged ignores the
 * button and passes only the new checked value to sendCheckedChange.
 */
package layoutwidget;

import android.widget.CompoundButton;

import app.scoring.CheckedChangeChannelListener;

import com.urbanairship.android.layout.widget.CheckableViewAdapter;

public final class CheckableCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Cast to CheckedChangeChannelListener on every change, so any other implementation throws
     * ClassCastException.
     */
    public final CheckableViewAdapter.OnCheckedChangeListener checkedListener;

    public CheckableCheckedChangeListener(CheckableViewAdapter.OnCheckedChangeListener onCheckedChangeListener) {
        this.checkedListener = onCheckedChangeListener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((CheckedChangeChannelListener) this.checkedListener).sendCheckedChange(isChecked);
    }
}
