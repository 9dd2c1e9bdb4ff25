/*
 * Links the capture use case to the pipeline reference it captures through; the field can be
 * replaced.
 */
package camera.impl;

import camera.pipeline.PipelineRef;

/** The capture use case's side of the pipeline it takes pictures through. */
public final class CaptureHost {
    public PipelineRef pipeline;

    public CaptureHost(PipelineRef pipeline) {
        this.pipeline = pipeline;
    }
}
