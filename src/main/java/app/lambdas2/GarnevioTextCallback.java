package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyGarnevioViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GarnevioTextCallback implements Function0 {
    public final Function1 onClick;
    public final SwiftlyGarnevioViewState $garnevio;

    public GarnevioTextCallback(Function1 function1, SwiftlyGarnevioViewState swiftlyGarnevioViewState) {
        this.onClick = function1;
        this.$garnevio = swiftlyGarnevioViewState;
    }

    @Override
    public final Object invoke() {
        // The text is read from the garnevio on each invoke rather than stored at construction,
        // then passed to onClick.
        String text = this.$garnevio.text;
        this.onClick.invoke(text);
        return Unit.INSTANCE;
    }
}
