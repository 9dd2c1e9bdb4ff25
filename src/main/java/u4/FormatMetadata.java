/*
 * Sends metadata entries across a Parcel as one string array: writeToParcel writes it and CREATOR
 * reads it back in the same form.
 */
package u4;

import android.os.Parcel;
import android.os.Parcelable;

/** Metadata entries of a media format. */
public final class FormatMetadata implements Parcelable {
    public static final Parcelable.Creator<FormatMetadata> CREATOR = new Parcelable.Creator<FormatMetadata>() {
        @Override
        public FormatMetadata createFromParcel(Parcel in) {
            return new FormatMetadata(in.createStringArray());
        }

        @Override
        public FormatMetadata[] newArray(int size) {
            return new FormatMetadata[size];
        }
    };

    public final String[] entries;

    public FormatMetadata(String... entries) {
        // The varargs array is kept as given, not copied.
        this.entries = entries;
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel carries no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(entries);
    }
}
