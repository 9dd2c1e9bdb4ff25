/*
 * Value type for image data passed between stages, compared by content and not by identity.
 */
package app.camera;

import java.util.Arrays;
import java.util.Objects;

/** Image data with its format and rotation, as it moves between processing stages. */
public final class Packet {
    public final Object data;
    public final int format;
    public final int rotationDegrees;

    public Packet(Object data, int format, int rotationDegrees) {
        this.data = data;
        this.format = format;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Packet)) {
            return false;
        }
        Packet other = (Packet) o;
        // deepEquals compares array data element by element, so two packets holding distinct but
        // equal byte arrays count as equal.
        return Objects.deepEquals(data, other.data) && format == other.format
                && rotationDegrees == other.rotationDegrees;
    }

    @Override
    public int hashCode() {
        // deepHashCode hashes array contents to match deepEquals, so equal packets always hash
        // alike.
        return Arrays.deepHashCode(new Object[] {data, format, rotationDegrees});
    }

    @Override
    public String toString() {
        // Only the format and rotation are printed; data is left out.
        return "Packet{format=" + format + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
