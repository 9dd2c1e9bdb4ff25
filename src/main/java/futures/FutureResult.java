/*
 * A Future that also runs listeners on a chosen executor after it completes.
 */
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future whose listeners run on their executor once it is done. */
public interface FutureResult extends Future {

    void addListener(Runnable listener, Executor executor);
}
