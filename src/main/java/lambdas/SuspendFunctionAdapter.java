package lambdas;

import kotlin.jvm.functions.Function2;

/** A suspend transform (value, continuation) -> result that hands each call to the wrapped one. */
public final class SuspendFunctionAdapter implements Function2<Object, Object, Object> {

    public final Function2 function;
    public final Object completion;
    public final int label;

    public SuspendFunctionAdapter(Function2 function, Object completion, int label) {
        this.function = function;
        this.completion = completion;
        this.label = label;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return function.invoke(value, continuation);
    }
}
