/*
 * One asynchronous step that maps an input to a future result.
 */
package camera.futures;

import futures.FutureResult;

/** Turns a value into a future of the next step. */
public interface AsyncTransform {
    FutureResult apply(Object input);
}
