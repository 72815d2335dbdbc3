/*
 * Forwards a compound button's checked change to two listeners stored on the Chip. The one in o is
 * called first, with the chip as source, and then the one in n, with the original button. Either
 * may be null and is then skipped.
 */
package app.pointer;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable$OnCheckedChangeListener;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MaterialCheckable$OnCheckedChangeListener onCheckedChangeListener;
        Chip chip = this.chip;
        onCheckedChangeListener = chip.o;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(chip, isChecked);
        }
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = chip.n;
        if (onCheckedChangeListener2 != null) {
            onCheckedChangeListener2.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
