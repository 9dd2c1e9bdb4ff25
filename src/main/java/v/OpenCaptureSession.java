/*
 * An immutable pair of an opened session and the configuration it was opened with; the constructor
 * keeps the reference it is given.
 */
package v;

import b0.CaptureSessionConfig;

/** An open capture session and its configuration. */
public final class OpenCaptureSession {
    public final CaptureSessionConfig sessionConfig;

    public OpenCaptureSession(CaptureSessionConfig config) {
        this.sessionConfig = config;
    }
}
