/*
 * The expected type of reference is set by which. A value of 0 means a Function0, which is run
 * before Unit is returned. Any other value means a SerialDescriptorImpl, whose hash is computed
 * from the descriptor and its k field.
 */
package fenvolio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/**
 * Either invokes the wrapped action or computes the hash code of a serial descriptor,
 * depending on {@code which}.
 */
public final class DescriptorOrActionThunk implements Function0 {

    public final int which;
    public final Object reference;

    public DescriptorOrActionThunk(Object reference, int which) {
        this.which = which;
        this.reference = reference;
    }

    @Override
    public Object invoke() {
        switch (which) {
            case 0: {
                Function0 action = (Function0)reference;
                action.invoke();
                return Unit.INSTANCE;
            }

            default:{
                // A reference of the wrong type for the chosen branch fails with a
                // ClassCastException, here or in case 0.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl((SerialDescriptorImpl)reference,
                        ((SerialDescriptorImpl)reference).k);
            }
        }
    }

}
