/*
 * Completes the recovered-media share. run hides the fragment's loading layout and passes the item
 * snapshot to share. share turns each existing file path into a FileProvider content URI under the
 * package's ".provider" authority and sends them all in one ACTION_SEND_MULTIPLE chooser.
 */
package tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import app.livestatus.MediaListFragment;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

/**
 * Posted one second after the share action of the recovered-media tab: hides the loading layout
 * and offers the snapshot of selected files to a share chooser. The kind is the merged lambda's
 * selector of the minified build; kind 7 is this share.
 */
public final class RefreshMediaRunnable implements Runnable {
    public final MediaListFragment fragment;
    public final int kind;
    public final ArrayList<MediaEntity> items;

    public RefreshMediaRunnable(MediaListFragment fragment, int kind, ArrayList<MediaEntity> items) {
        this.fragment = fragment;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void run() {
        this.fragment.binding.loadingLayout.setVisibility(View.GONE);
        share(this.fragment.getContext(), this.items);
    }

    /** Offers the files of items to a share chooser (both designs' recovered-media tabs). */
    public static void share(Context context, ArrayList<MediaEntity> items) {
        // Nothing is shared once the fragment has left its activity.
        if (context == null || items.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaEntity item : items) {
            String path = item.getPath();
            // Entries without a file on disk are left out.
            if (path != null && new File(path).exists()) {
                // The authority must match a FileProvider declared for this package, and the file
                // must lie under a path it exposes; otherwise getUriForFile throws
                // IllegalArgumentException.
                uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
            }
        }
        // When no listed file exists, for example two items whose files were deleted, no chooser
        // opens.
        if (uris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // One wildcard type covers any mix of media in the list.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Without this flag, the chosen app could not open the content URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Any failure to start the chooser, such as no activity able to handle it, is printed
            // and otherwise ignored.
            context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
