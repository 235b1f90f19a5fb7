package app.dialogs;

import android.os.Parcelable;

import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

/**
 * Loading this class also runs the StatuesAppType static initializer.
 */
public final class AppTypeHolder {

    public static boolean initialized;

    static {
        // Makes sure StatuesAppType is loaded together with this class.
        Parcelable.Creator<StatuesAppType> creator = StatuesAppType.CREATOR;
    }
}
