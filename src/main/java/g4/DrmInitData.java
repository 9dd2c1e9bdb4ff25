/*
 * Carries a DRM scheme type and its data across a Parcel; writeToParcel writes the string then the
 * bytes, and CREATOR reads them back in that same order, so the two must stay in step.
 */
package g4;

import android.os.Parcel;
import android.os.Parcelable;

/** DRM initialization data of a media format: the scheme type and its data. */
public final class DrmInitData implements Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR = new Parcelable.Creator<DrmInitData>() {
        @Override
        public DrmInitData createFromParcel(Parcel in) {
            return new DrmInitData(in.readString(), in.createByteArray());
        }

        @Override
        public DrmInitData[] newArray(int size) {
            return new DrmInitData[size];
        }
    };

    public final String schemeType;
    public final byte[] data;

    public DrmInitData(String schemeType, byte[] data) {
        this.schemeType = schemeType;
        // The array is kept as given, not copied, so later changes by the caller show here.
        this.data = data;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(schemeType);
        out.writeByteArray(data);
    }
}
