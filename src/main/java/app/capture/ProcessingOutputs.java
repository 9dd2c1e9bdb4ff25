/*
 * Exposes the input and output result futures of a processing step.
 */
package app.capture;

import futures.ResultFuture;

public interface ProcessingOutputs {
    ResultFuture getInputResult();

    ResultFuture getOutputResult();
}
