/*
 * Shows one chat image full screen. onCreate reads a ChatsEntity and a status type from the
 * launching intent, loads the entity's image path into the pager view with Glide, and attaches the
 * download, back, repost and share handlers. updateViews switches the action between delete and
 * download depending on whether a file with the same name exists in the chat media folder, and
 * sets the title. onResume repeats updateViews so the labels reflect changes made while the screen
 * was hidden.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import kotlin.LazyKt;

import app.ads2.BaseAdActivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.binding.StatusViewerBaseBinding;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import app.listeners.DispatchClickListener;
import app.listeners.MultiClickListener;
import app.listeners.ShareChatImageJpgAction;
import app.listeners.ShareChatImageAction;

import kotlin.Lazy;
import kotlin.Unit;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;

import app.dialogs.AppUiUtilsKt;

public final class ChatImageViewerActivity extends BaseAdActivity {
    public static final int NO_FLAGS;
    /**
     * The view model is resolved on first access through ServiceResolver; listeners reach it
     * through getServiceLazy.
     */
    public final Lazy chatViewModel$delegate = LazyKt.lazy(new ServiceResolver(this));
    public StatusViewerBaseBinding binding;
    public String statusType = "";
    public ChatsEntity chatsEntity;
    
    static {
        NO_FLAGS = 0;
    }

    public ChatImageViewerActivity() {
        super();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (StatusViewerBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_picture_viewer,
                null, false, null);
        AppUiUtilsKt.enableFullscreenLight(this);
        AppUiUtilsKt.setTransparentStatusBar(this);
        ViewDataBinding rootBinding = binding;
        setContentView(rootBinding.getRoot());
        // The entity is stored under the key path; if it is absent, chatsEntity stays null, no
        // image is loaded and updateViews works from a null path.
        chatsEntity = (ChatsEntity) getIntent().getParcelableExtra("path");
        // String.valueOf turns a missing extra into the text null, not a null reference.
        statusType = String.valueOf(getIntent().getStringExtra("statusType"));
        ChatsEntity entity = chatsEntity;
        if (entity != null) {
            String imagePath = entity.getImagePath();
            if (imagePath != null) {
                RequestBuilder<Drawable> request = Glide.with(this).load(imagePath)
                        .apply(new RequestOptions().override(520, 1020));
                request.into(binding.pagerImageView);
            }
        }
        updateViews();
        binding.downloadLayout.setOnClickListener(new MultiClickListener(this, 1));
        binding.backButton.setOnClickListener(new DispatchClickListener(0, this));
        LinearLayout repostLayout = binding.repostLayout;
        AppUiUtilsKt.setClickAction(repostLayout, new ShareChatImageAction(this));
        LinearLayout shareLayout = binding.shareLayout;
        AppUiUtilsKt.setClickAction(shareLayout, new ShareChatImageJpgAction(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checks the file again, because the image may have been saved or deleted while the
        // activity was paused.
        updateViews();
    }
    
    /** The chat view model's lazy, under the name the listeners read. */
    public Lazy getServiceLazy() {
        return chatViewModel$delegate;
    }

    /**
     * With a null entity or image path, String.valueOf yields the name null, so the existence
     * check looks for a file literally named null.
     */
    public final void updateViews() {
        ChatsEntity entity = chatsEntity;
        // An image already present in the chat media folder can be deleted instead of downloaded
        if (new File("/storage/emulated/0/Download/StatusSaverPlay/Chat Media",
                new File(String.valueOf(entity != null ? entity.getImagePath() : null)).getName()).exists()) {
            ImageView view = binding.downloadIcon;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_delete_icon));
            binding.downloadText.setText(getString(R.string.delete_status));
        } else {
            ImageView view = binding.downloadIcon;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.deleted_media_download_icon));
            binding.downloadText.setText(getString(R.string.download));
        }
        ChatsEntity entity1 = chatsEntity;
        // shown stays null unless a file name was set as the title, and in that case the fallback
        // below runs.
        Unit shown;
        if (entity1 != null) {
            String imagePath = entity1.getImagePath();
            if (imagePath != null) {
                binding.titleText.setText(new File(imagePath).getName());
                shown = Unit.INSTANCE;
            } else {
                shown = null;
            }
        } else {
            shown = null;
        }
        // Without an image path the title falls back to the raw value
        if (shown == null) {
            TextView view = binding.titleText;
            ChatsEntity entity2 = chatsEntity;
            view.setText(entity2 != null ? entity2.getImagePath() : null);
        }
    }
}
