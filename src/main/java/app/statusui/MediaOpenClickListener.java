/*
 * Click handler for a RecoverMediaFragment's media list. An item that is already selected, or any
 * item tapped while selectionMode is on, has its selection toggled through the fragment's static
 * onSelect and onDeselect. Any other tap logs an analytics event and asks the system to view the
 * item's file through a FileProvider content URI.
 */
package app.statusui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import parcel.Analytics;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class MediaOpenClickListener extends Lambda implements Function2 {
    public final RecoverMediaFragment host;

    @Override
    public final Object invoke(Object item, Object clickedView) {
        MediaEntity docItem = (MediaEntity) item;
        View view = (View) clickedView;
        // Checked first, so an item already in selectedItems is deselected even when selectionMode
        // is off.
        if (host.selectedItems.contains(docItem)) {
            RecoverMediaFragment.onDeselect(host, docItem, view);
        } else if (host.selectionMode) {
            RecoverMediaFragment.onSelect(host, docItem, view);
        } else {
            // Plain tap outside selection mode: the event is logged before the path checks, so
            // taps on items that cannot be opened are counted too.
            Context context = host.mContext;
            Analytics.logEvent(context, "deleted_media_item_clicked");
            String path = docItem.getPath();
            // Null or empty paths are ignored, as are paths for which endsWith(".apk")
            // returns true.
            if (path != null && path.length() > 0) {
                String checkedPath = docItem.getPath();
                // endsWith is called with ignoreCase false, so a path such as "file.APK" is not
                // excluded and goes on to be opened.
                if (checkedPath != null && !StringsKt.endsWith(checkedPath, ".apk", false)) {
                    String filePath = docItem.getPath();
                    if (filePath != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
                        shareIntent.setDataAndType(
                                FileProvider.getUriForFile(
                                        host.mContext,
                                        host.mContext.getPackageName() + ".provider",
                                        new File(filePath)),
                                "application/*");
                        // The read grant lets the receiving app open the content URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // If no installed app can handle the intent, the exception is swallowed
                        // and the tap has no visible effect.
                        try {
                            host.startActivity(shareIntent);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public MediaOpenClickListener(RecoverMediaFragment host) {
        super(2);
        this.host = host;
    }
}
