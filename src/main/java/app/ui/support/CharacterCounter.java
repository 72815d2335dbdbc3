/*
 * Gives a TextInputLayout counter its length, treating a null Editable as length 0.
 */
package app.ui.support;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

public final class CharacterCounter implements TextInputLayout.LengthCounter {
    // Counts code points rather than UTF-16 chars
    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        // A single emoji stored as a surrogate pair, followed by "ab", has a length of 4 chars but
        // counts as 3 here.
        return editable == null ? 0 : Character.codePointCount(editable, 0, editable.length());
    }
}
