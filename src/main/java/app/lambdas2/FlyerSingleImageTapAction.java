/*
 * Callback with no arguments that runs one of four bodies chosen by kind, each reading target as a
 * different type. Kind 0 forwards an add-to-list tap from a circular core view state. Kind 1
 * returns a serial descriptor's child serializers. Kind 2 sends the single-image-tap intent to the
 * flyer screen view model. Any other kind forwards a headline tap. The three bodies with side
 * effects return Unit.
 */
package app.lambdas2;

import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenIntent$OnSingleImageTap;
import com.caltano.platform.flyers.presentation.details.SwiftlyFlyerScreenViewModel;
import com.caltano.platform.ui.componentCore.SwiftlyCircularCoreViewState;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class FlyerSingleImageTapAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * Must be the type its kind expects; a mismatch surfaces as ClassCastException in invoke.
     */
    public final Object target;

    public FlyerSingleImageTapAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SwiftlyCircularCoreViewState state = (SwiftlyCircularCoreViewState) this.target;
                Function1 addToListAction = state.getAddToListButtonAction();
                if (addToListAction != null) {
                    addToListAction.invoke(state.getStateId());
                }
                return Unit.INSTANCE;
            case 1:
                GeneratedSerializer generatedSerializer = ((PluginGeneratedSerialDescriptor) this.target).generatedSerializer;
                KSerializer[] serializerArr;
                // Falls back to the shared empty serializer array instead of returning null when
                // the descriptor has no generated serializer or that serializer reports null
                // children.
                if (generatedSerializer != null) {
                    serializerArr = generatedSerializer.childSerializers();
                    if (serializerArr != null) {
                        return serializerArr;
                    }
                }
                serializerArr = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                return serializerArr;
            case 2:
                // The intent is a singleton object, so every tap passes the same instance to
                // onIntent.
                SwiftlyFlyerScreenIntent$OnSingleImageTap onSingleImageTap = SwiftlyFlyerScreenIntent$OnSingleImageTap.INSTANCE;
                ((SwiftlyFlyerScreenViewModel) this.target).onIntent(onSingleImageTap);
                return Unit.INSTANCE;
            default:
                SwiftlyHeadlineViewState state2 = (SwiftlyHeadlineViewState) this.target;
                Function1<String, Unit> tapAction = state2.getTapAction();
                if (tapAction != null) {
                    tapAction.invoke(state2.getId());
                }
                return Unit.INSTANCE;
        }
    }
}
