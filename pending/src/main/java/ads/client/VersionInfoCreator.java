package ads.client;

import android.os.Parcel;
import android.os.Parcelable;
import parcel2.ParcelReader;

public final class VersionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int major = 0;
        int minor = 0;
        String versionString = null;
        boolean releaseFlag = false;
        boolean debugFlag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002':
                    versionString = ParcelReader.readString(parcel, header);
                    break;
                case '\u0003':
                    major = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0004':
                    minor = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    releaseFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\u0006':
                    debugFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        VersionInfo versionInfo = new VersionInfo(versionString, major, minor, releaseFlag, debugFlag);
        return versionInfo;
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionInfo[size];
    }
}
