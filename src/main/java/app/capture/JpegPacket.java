/*
 * Immutable value pairing a Packet with the JPEG quality to encode it at, compared and hashed on
 * both fields.
 */
package app.capture;

import app.camera.Packet;

import core.CameraUtils;

public final class JpegPacket {
    public final Packet packet;
    public final int jpegQuality;

    public JpegPacket(Packet packet, int jpegQuality) {
        // A null packet is rejected; the throw null ensures a NullPointerException even if the
        // helper returns.
        if (packet == null) {
            io.sentry.ThrowHelpers.nullPointer("Null packet");
            throw null;
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal;
        if (o != this) {
            equal = false;
            if (o instanceof JpegPacket) {
                JpegPacket other = (JpegPacket) o;
                if (this.packet.equals(other.packet) && this.jpegQuality == other.jpegQuality) {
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
        // Same 1000003 mixing as the other value types here, with the quality as the second term;
        // ^ 0 changes nothing.
        return (((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality) ^ 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text starts with the label In rather than the class name.
        sb.append("In{packet=");
        sb.append(this.packet);
        sb.append(", jpegQuality=");
        return CameraUtils.appendAndBuild(sb, this.jpegQuality, "}");
    }
}
