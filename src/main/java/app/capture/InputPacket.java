/*
 * Immutable value pairing a ProcessingRequest with the ImageProxy captured for it, with
 * field-by-field equals, hashCode and toString.
 */
package app.capture;

import imaging.ImageProxy;

public final class InputPacket {
    public final ProcessingRequest processingRequest;
    public final ImageProxy imageProxy;

    public InputPacket(ProcessingRequest processingRequest, ImageProxy imageProxy) {
        // A null processingRequest is rejected at once; the throw null after the helper call ends
        // the constructor with a NullPointerException if the helper returns. imageProxy is not
        // checked.
        if (processingRequest == null) {
            io.sentry.ThrowHelpers.nullPointer("Null processingRequest");
            throw null;
        }
        this.processingRequest = processingRequest;
        this.imageProxy = imageProxy;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal;
        if (o != this) {
            equal = false;
            if (o instanceof InputPacket) {
                InputPacket other = (InputPacket) o;
                // Both fields are compared with their own equals, so a packet built with a null
                // imageProxy throws here.
                if (this.processingRequest.equals(other.processingRequest) && this.imageProxy.equals(other.imageProxy)) {
                    equal = true;
                }
            }
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return ((this.processingRequest.hashCode() ^ 1000003) * 1000003) ^ this.imageProxy.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InputPacket{processingRequest=");
        sb.append(this.processingRequest);
        sb.append(", imageProxy=");
        sb.append(this.imageProxy);
        sb.append("}");
        return sb.toString();
    }
}
