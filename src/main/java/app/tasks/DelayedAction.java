package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.util.ArrayList;

import app.statusui.RecoverMediaFragment;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

/**
 * Posted one second after the share action of the new design's recovered-media tab
 * (ClearDeletedMediaAction): ends the loading it started and offers the snapshot of selected files
 * to a share chooser. The kind is the merged lambda's selector of the minified build; kind 8 is
 * this share.
 */
public final class DelayedAction implements Runnable {
    public final RecoverMediaFragment fragment;
    public final int kind;
    public final ArrayList<MediaEntity> items;

    public DelayedAction(RecoverMediaFragment fragment, int kind, ArrayList<MediaEntity> items) {
        this.fragment = fragment;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void run() {
        if (this.kind != 8) {
            return;
        }
        this.fragment.binding.loadingLayout.setVisibility(View.GONE);
        ((LottieAnimationView) this.fragment.binding.progressBar).cancelAnimation();
        Context context = this.fragment.getContext();
        // Nothing is shared once the fragment has left its activity.
        if (context == null || this.items.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaEntity item : this.items) {
            String path = item.getPath();
            // Entries without a file on disk are left out.
            if (path != null && new File(path).exists()) {
                uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
