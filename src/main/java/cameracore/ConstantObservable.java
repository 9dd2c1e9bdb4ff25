/*
 * Serves a fixed value to observers, each getting it once through a task run on the executor it
 * chose.
 */
package cameracore;

import app.capture.DispatchTask;

import java.util.concurrent.Executor;

/** An observable whose value never changes. */
public final class ConstantObservable {
    public final ObservedResult valueHolder;

    public ConstantObservable(Object value) {
        this.valueHolder = new ObservedResult(value);
    }

    /** The observer gets the value once, on the executor. */
    public void addObserver(Executor executor, ValueObserver observer) {
        executor.execute(new DispatchTask(10, this, observer));
    }
}
