/*
 * Visual transformation that leaves text unchanged: filter returns the input with the identity
 * offset mapping, so an offset such as 3 in the original text stays 3 on screen.
 */
package ui.choreographer;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

public final class IdentityVisualTransformation implements VisualTransformation {
    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText filter(AnnotatedString text) {
        return new TransformedText(text, OffsetMapping.Companion.getIdentity());
    }
}
