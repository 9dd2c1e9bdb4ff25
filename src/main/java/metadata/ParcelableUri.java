package metadata;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A Uri that can travel in a Parcel. */
public final class ParcelableUri implements Parcelable {
    public static final Creator<ParcelableUri> CREATOR = new Creator<ParcelableUri>() {
        @Override
        public ParcelableUri createFromParcel(Parcel in) {
            return new ParcelableUri(Uri.parse(in.readString()));
        }

        @Override
        public ParcelableUri[] newArray(int size) {
            return new ParcelableUri[size];
        }
    };

    public final Uri uri;

    public ParcelableUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uri.toString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParcelableUri && uri.equals(((ParcelableUri) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
