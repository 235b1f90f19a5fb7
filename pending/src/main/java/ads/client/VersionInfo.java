/*
 * Parcelable version record written in a field-tagged format; VersionInfoCreator reads back ids 2
 * through 6 and skips any other id.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.Analytics;
import parcel2.AbstractSafeParcelable;

public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public String versionString;
    public int major;
    public int minor;
    public boolean releaseFlag;
    public boolean debugFlag;

    public VersionInfo(int major, int minor) {
        // Builds the string from the two numbers with a fixed .0 suffix, e.g. (21, 3) gives
        // afma-sdk-a-v21.3.0, and sets releaseFlag true and debugFlag false.
        this("afma-sdk-a-v" + major + "." + minor + ".0", major, minor, true, false);
    }

    public VersionInfo(String versionString, int major, int minor, boolean releaseFlag, boolean debugFlag) {
        this.versionString = versionString;
        this.major = major;
        this.minor = minor;
        this.releaseFlag = releaseFlag;
        this.debugFlag = debugFlag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field is written between beginObjectHeader and finishObjectHeader, and the ids
        // must stay in step with the creator's switch.
        int header = Analytics.beginObjectHeader(parcel, 20293);
        Analytics.writeString(parcel, 2, this.versionString);
        Analytics.writeInt(parcel, 3, this.major);
        Analytics.writeInt(parcel, 4, this.minor);
        Analytics.writeBoolean(parcel, 5, this.releaseFlag);
        Analytics.writeBoolean(parcel, 6, this.debugFlag);
        Analytics.finishObjectHeader(parcel, header);
    }
}
