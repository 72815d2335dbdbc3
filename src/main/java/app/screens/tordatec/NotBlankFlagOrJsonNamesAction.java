/*
 * Performs one of two unrelated tasks picked by kind: it raises a boolean flag when a text is not
 * blank, or it builds the kotlinx.serialization deserialization names map for a descriptor.
 */
package app.screens.tordatec;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

public final class NotBlankFlagOrJsonNamesAction implements Function0 {

    public final int kind;
    public final Object target;
    public final Object secondary;

    public NotBlankFlagOrJsonNamesAction(int kind, Object a, Object b) {
        this.kind = kind;
        this.target = a;
        this.secondary = b;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                String text = (String) this.target;
                // Only ever sets TRUE; blank text such as "  " leaves the state as it was rather
                // than clearing it.
                if (!StringsKt.isBlank(text)) {
                    ((MutableState) this.secondary).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default -> {
                // The roles swap here: target is the SerialDescriptor and secondary is the Json,
                // and the map itself is returned instead of Unit.
                return JsonNamesMapKt.deserializationNamesMap((Json) this.secondary, (SerialDescriptor) this.target);
            }
        }
    }

}
