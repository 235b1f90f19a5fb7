/*
 * onCreate reads the MediaEntity from the intent, loads its path with Glide, shows its name and
 * wires the four buttons. On every create and resume, updateViews checks whether a file of that
 * name is in the DeletedMedia folder. Coming back after a download or a delete therefore flips the
 * action button between download and delete.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import java.io.File;

import app.ads2.BaseAdActivity;
import app.dialogs.AppUiUtilsKt;
import app.listeners.ActionClickListener;
import app.listeners.MultiClickListener;
import app.listeners.RepostMediaAction;
import app.listeners.ShareMediaAction2;
import app.ui.binding.StatusViewerBaseBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

/**
 * Shows one recovered image (a MediaEntity, extra "path"). The action button downloads it into the
 * DeletedMedia folder, or offers to delete it when it is already there; repost sends it to the app
 * it came from and share to any app. The image counterpart of VideoViewerActivity.
 */
public final class ImageViewerActivity extends BaseAdActivity {

    public static final int DEFAULT_INT = 0;

    public static final int REQUEST_CODE = 0;

    /** WhatsappMediaViewModel, asked from Koin on first use. */
    public final Lazy viewModelLazy = LazyKt.lazy(new MediaServiceLazy(this));

    public StatusViewerBaseBinding binding;

    public String statusType = "";

    public MediaEntity media;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUiUtilsKt.enableFullscreenLight(this);
        AppUiUtilsKt.setTransparentStatusBar(this);
        binding = (StatusViewerBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_picture_viewer, null, false, null);
        setContentView(binding.getRoot());
        // May be null when the extra is missing; every use below checks for that.
        media = getIntent().getParcelableExtra("path");
        // String.valueOf turns a missing extra into the text "null", not an empty string.
        statusType = String.valueOf(getIntent().getStringExtra("statusType"));
        // Without a path nothing is loaded, and the image view stays empty.
        if (media != null && media.getPath() != null) {
            Glide.with(this).load(media.getPath()).into(binding.pagerImageView);
        }
        // A null name leaves the title blank.
        binding.titleText.setText(media != null ? media.getName() : null);
        // Runs before the buttons are wired, so the action button shows the right state at once.
        updateViews();
        binding.backButton.setOnClickListener(new MultiClickListener(this, 3));
        binding.downloadLayout.setOnClickListener(new ActionClickListener(1, this));
        AppUiUtilsKt.setClickAction(binding.repostLayout, new RepostMediaAction(this));
        AppUiUtilsKt.setClickAction(binding.shareLayout, new ShareMediaAction2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the folder again, since the file may have been saved or deleted while another
        // screen was on top.
        updateViews();
    }

    /** Delete when the image is already in the DeletedMedia folder, download otherwise. */
    public final void updateViews() {
        String name = media != null ? media.getName() : null;
        // The match is on the file name alone, inside the one fixed folder.
        if (name != null && new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", name).exists()) {
            binding.downloadIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_delete_icon));
            binding.downloadText.setText(getString(R.string.delete_status));
        } else {
            binding.downloadIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.deleted_media_download_icon));
            binding.downloadText.setText(getString(R.string.download));
        }
    }
}
