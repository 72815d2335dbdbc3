package app.shoppinglist.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class InvokeOrClassifierLambda implements Function0 {
    // 0 invokes the wrapped function, otherwise returns the classifier of the first type in the list.
    public final int variant;
    public final Object target;

    public InvokeOrClassifierLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                // target must be a non-empty List of KType, or get(0) throws
                // IndexOutOfBoundsException. The returned classifier may be null.
                return ((KType) ((List) this.target).get(0)).getClassifier();
        }
    }
}
