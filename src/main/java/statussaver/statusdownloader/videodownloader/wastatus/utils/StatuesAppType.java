/*
 * Lists the three supported messaging apps, pairing each with its Android package name and the
 * folder under the shared Download directory where its saved statuses go. It is Parcelable by name
 * only: writeToParcel stores the constant's name, and the creator looks it up again with valueOf,
 * so the same constant comes back.
 */
package statussaver.statusdownloader.videodownloader.wastatus.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public enum StatuesAppType implements Parcelable {
    WHATSAPP("/storage/emulated/0/Download/StatusSaverPlay/WhatsApp", "com.whatsapp"),
    BUSINESS_WA("/storage/emulated/0/Download/StatusSaverPlay/BusinessWhatsApp", "com.whatsapp.w4b"),
    GB_WHATSAPP("/storage/emulated/0/Download/StatusSaverPlay/GBWhatsApp", "com.gbwhatsapp");
    
    public static final Parcelable.Creator<StatuesAppType> CREATOR = new AppTypeCreator();
    private String packageName;
    private String savePath;

    private StatuesAppType(String savePath, String packageName) {
        this.savePath = savePath;
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getSavePath() {
        return this.savePath;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Enum constants are single instances, so a value set here is seen everywhere in the process,
     * but it is not carried through a parcel, which holds only the name.
     */
    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }

    public static final class AppTypeCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // valueOf throws if the string matches no constant, so the parcel must come from this
            // enum's writeToParcel.
            return StatuesAppType.valueOf(parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            // The array has the enum's own element type, so callers can cast it to
            // StatuesAppType[].
            return new StatuesAppType[size];
        }
    }
}
