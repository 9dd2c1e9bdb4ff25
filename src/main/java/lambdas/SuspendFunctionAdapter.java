/*
 * Forwards each invoke to the wrapped Function2 and returns its result unchanged, including the
 * suspension marker when the wrapped call suspends.
 */
package lambdas;

import kotlin.jvm.functions.Function2;

/** A suspend transform (value, continuation) -> result that hands each call to the wrapped one. */
public final class SuspendFunctionAdapter implements Function2<Object, Object, Object> {

    public final Function2 function;

    /** The completion and label arguments are not kept. */
    public SuspendFunctionAdapter(Function2 function, Object completion, int label) {
        this.function = function;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return function.invoke(value, continuation);
    }
}
