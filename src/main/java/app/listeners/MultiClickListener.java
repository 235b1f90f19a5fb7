/*
 * Routes a click to one action chosen by kind, casting the stored listener to the Activity,
 * Fragment or dialog that branch needs. Actions include the start button flow, a background check
 * of the chat viewer's image, and closing various screens. Others continue from the language
 * screen, open premium, toggle video or audio playback, dismiss dialogs, and open notification
 * listener or app details settings. Video and audio toggles change fields on their host that the
 * host's own playback code reads. Preferences live in the private "status_saver" file.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.statusui.StatusViewerFragment;

import java.io.File;

import parcel.Analytics;
import app.adapters.ClickHandler;
import app.adapters.DialogActionClickListener;
import app.dialogs.AppUiUtilsKt;
import app.statusviewer.AudioStatusFragment;
import app.utils.CoroutineUtils;
import app.repository.ColoredText;
import com.google.android.exoplayer2.Player;

import app.ui.binding.VideoViewerBaseBinding;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.BlankActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.LanguageActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.PremiumActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.StylishFontsActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Kind 0 to 11 select fixed branches; any other kind falls to the app-details settings action.
 */
public final class MultiClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Typed as OnCreateContextMenuListener so activities, fragments and dialogs all fit; each
     * branch casts it, and a mismatch throws on click.
     */
    public final View.OnCreateContextMenuListener listener;

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        // Used only in kind 10 as a flag meaning the fragment's dialog is showing.
        int i = 0;
        switch (this.kind) {
            case 0:
                BlankActivity blankActivity = (BlankActivity) this.listener;
                int blankDefault = BlankActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(blankActivity, "this$0");
                Analytics.logEvent(blankActivity, "lets_start_button_clicked");
                // The new-variant path skips the permission dialog and goes straight to the splash
                // screen.
                if (Analytics.isNewVariant) {
                    Context applicationContext = blankActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                    // Points at the preferences XML under the app data directory, the parent of
                    // filesDir. The prefs are cleared only when that file exists.
                    String prefsPath = applicationContext.getFilesDir().getParent() + "/shared_prefs/status_saver.xml";
                    File file = new File(prefsPath);
                    boolean exists = file.exists();
                    if (exists) {
                        // The clear is applied before the splash flag below, so the later write of
                        // isShowSplashActivity is not wiped by it.
                        sharedPreferences.edit().clear().apply();
                    }
                    Context splashContext = blankActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(splashContext, "context.applicationContext");
                    SharedPreferences splashPreferences = splashContext.getSharedPreferences("status_saver", 0);
                    Intrinsics.checkNotNullExpressionValue(splashPreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                    splashPreferences.edit().putBoolean("isShowSplashActivity", true).apply();
                    blankActivity.startSplashActivity();
                    return;
                }
                // Otherwise a cancelable permission dialog is shown. Its description is built from
                // three string parts coloured grey, primary and grey.
                final Dialog dialog = new Dialog(blankActivity, R.style.CustomAlertDialog_new);
                dialog.setContentView(R.layout.splash_permission_dialog);
                dialog.setCancelable(true);
                // The buttons are used without null checks, so the layout must contain both ids.
                // The description view is checked for null.
                final TextView cancelButton = (TextView) dialog.findViewById(R.id.tv_cancelBtn);
                final TextView okButton = (TextView) dialog.findViewById(R.id.tv_okBtn);
                TextView descriptionView = (TextView) dialog.findViewById(R.id.tvPermissionDescription);
                ColoredText[] coloredTexts = new ColoredText[3];
                String firstPart = blankActivity.getString(R.string.to_save_status_allow_permission_1);
                Intrinsics.checkNotNullExpressionValue(firstPart, "getString(R.string.to_sa\u2026tatus_allow_permission_1)");
                coloredTexts[0] = new ColoredText(firstPart, ContextCompat.getColor(blankActivity, R.color.greyColor));
                String secondPart = blankActivity.getString(R.string.to_save_status_allow_permission_2);
                Intrinsics.checkNotNullExpressionValue(secondPart, "getString(R.string.to_sa\u2026tatus_allow_permission_2)");
                coloredTexts[1] = new ColoredText(secondPart, ContextCompat.getColor(blankActivity, R.color.colorPrimary));
                String thirdPart = blankActivity.getString(R.string.to_save_status_allow_permission_3);
                Intrinsics.checkNotNullExpressionValue(thirdPart, "getString(R.string.to_sa\u2026tatus_allow_permission_3)");
                coloredTexts[2] = new ColoredText(thirdPart, ContextCompat.getColor(blankActivity, R.color.greyColor));
                SpannableStringBuilder buildColoredSpannable = AppUiUtilsKt.buildColoredSpannable(CoroutineUtils.toList(coloredTexts));
                if (descriptionView != null) {
                    descriptionView.setText(buildColoredSpannable);
                }
                // Both buttons receive the activity, kind 1 and the dialog, so they act on this
                // same dialog instance.
                okButton.setOnClickListener(new ClickHandler(blankActivity, 1, dialog));
                cancelButton.setOnClickListener(new DialogActionClickListener(blankActivity, 1, dialog));
                // The event is logged before the dialog is shown.
                Analytics.logEvent(blankActivity, "permission_required_dialog");
                dialog.show();
                return;
            case 1:
                ChatImageViewerActivity chatActivity = (ChatImageViewerActivity) this.listener;
                int chatDefault = ChatImageViewerActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                ChatsEntity chatsEntity = chatActivity.chatsEntity;
                // Nothing happens if chatsEntity or its image path is null.
                if (chatsEntity != null) {
                    String imagePath = chatsEntity.getImagePath();
                    if (imagePath != null) {
                        File imageFile = new File(imagePath);
                        File targetDir = new File("/storage/emulated/0/Download/StatusSaverPlay/Chat Media");
                        // The scope is built from the IO dispatcher alone, so the task is not
                        // cancelled with the activity. It receives the path, the activity, the
                        // file and the fixed target directory.
                        CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new ChatMediaCheckTask(imagePath, chatActivity, imageFile, targetDir, null), 3);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.listener;
                int feedbackDefault = FeedbackActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                // Calls onBackPressed and then finish explicitly.
                feedbackActivity.onBackPressed();
                feedbackActivity.finish();
                return;
            case 3:
                ImageViewerActivity imageActivity = (ImageViewerActivity) this.listener;
                int imageDefault = ImageViewerActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(imageActivity, "this$0");
                imageActivity.finish();
                return;
            case 4:
                LanguageActivity languageActivity = (LanguageActivity) this.listener;
                int languageDefault = LanguageActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                Context languageAppContext = languageActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(languageAppContext, "context.applicationContext");
                SharedPreferences languagePreferences = languageAppContext.getSharedPreferences("status_saver", 0);
                Intrinsics.checkNotNullExpressionValue(languagePreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                // A false or missing IS_LANGUAGE_SCREEN_SHOW_NEW opens a main activity; true just
                // goes back. When isNewVariant is false MainActivityB is chosen, otherwise
                // MainActivityA.
                if (!languagePreferences.getBoolean("IS_LANGUAGE_SCREEN_SHOW_NEW", false)) {
                    Intent intent = !Analytics.isNewVariant ? new Intent(languageActivity, MainActivityB.class) : new Intent(languageActivity, MainActivityA.class);
                    intent.addFlags(268468224);
                    languageActivity.startActivity(intent);
                    return;
                }
                languageActivity.onBackPressed();
                return;
            case 5:
                StylishFontsActivity fontsActivity = (StylishFontsActivity) this.listener;
                int fontsDefault = StylishFontsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fontsActivity, "this$0");
                fontsActivity.startActivity(new Intent(fontsActivity, PremiumActivity.class));
                return;
            case 6:
                final VideoViewerActivity videoActivity = (VideoViewerActivity) this.listener;
                int videoDefault = VideoViewerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                Player videoPlayer = videoActivity.player;
                // A null player ignores the click.
                if (videoPlayer != null) {
                    if (videoPlayer.isPlaying()) {
                        Player currentPlayer = videoActivity.player;
                        // Recorded before pausing; since isPlaying was just true this stores true.
                        videoActivity.wasPlayingBeforePause = currentPlayer != null && currentPlayer.isPlaying();
                        Player playbackControl = videoActivity.player;
                        if (playbackControl != null) {
                            // Pausing is done by clearing playWhenReady, not by releasing the
                            // player.
                            playbackControl.setPlayWhenReady(false);
                        }
                        Player playbackPosition = videoActivity.player;
                        // The long position in milliseconds is narrowed to int, so 90000 ms stays
                        // 90000, with 0 used when the player has gone null.
                        videoActivity.savedPosition = (int) (playbackPosition != null ? playbackPosition.getCurrentPosition() : 0L);
                        VideoViewerBaseBinding videoViewerBaseBinding = videoActivity.binding;
                        if (videoViewerBaseBinding != null) {
                            // The icon switches to the play image to show that playback is now
                            // paused; a missing binding throws after the pause state has been
                            // saved.
                            videoViewerBaseBinding.downloadIcon.setImageResource(R.drawable.ic_play_icon);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        // When paused, this branch does not call play itself; it marks the flag
                        // and calls updateProgress.
                        videoActivity.wasPlayingBeforePause = true;
                        videoActivity.updateProgress();
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.listener;
                int sheetDefault = VideoViewerActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // Only dismisses the sheet.
                bottomSheetDialog.dismiss();
                return;
            case 8:
                app.livestatus.RecoverChatFragment chatFragment = (app.livestatus.RecoverChatFragment) this.listener;
                int chatFragmentState = app.livestatus.RecoverChatFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                Context context = chatFragment.mContext;
                // A null mContext throws UninitializedPropertyAccessException instead of opening
                // settings.
                if (context != null) {
                    AppUiUtilsKt.openNotificationListenerSettings(context);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            case 9:
                app.statusui.RecoverChatFragment statusFragment = (app.statusui.RecoverChatFragment) this.listener;
                int statusFragmentDefault = app.statusui.RecoverChatFragment.defaultInt;
                Intrinsics.checkNotNullParameter(statusFragment, "this$0");
                Context statusContext = statusFragment.mContext;
                if (statusContext != null) {
                    // Same as kind 8 for the statusui fragment.
                    AppUiUtilsKt.openNotificationListenerSettings(statusContext);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            case 10:
                StatusViewerFragment viewerFragment = (StatusViewerFragment) this.listener;
                int viewerDefault = StatusViewerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(viewerFragment, "this$0");
                Dialog statusDialog = viewerFragment.dialog;
                // Dismisses only when the dialog exists and is showing; otherwise the click does
                // nothing.
                if (statusDialog != null && statusDialog.isShowing()) {
                    i = 1;
                }
                if (i != 0) {
                    Dialog shownDialog = viewerFragment.dialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 11:
                AudioStatusFragment audioFragment = (AudioStatusFragment) this.listener;
                int audioDefault = AudioStatusFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(audioFragment, "this$0");
                Player audioPlayer = audioFragment.player;
                // A null player ignores the click; otherwise the click toggles between pausing and
                // resuming.
                if (audioPlayer != null) {
                    if (audioPlayer.isPlaying()) {
                        audioFragment.pausePlayback();
                        return;
                    } else {
                        // The flag is set before resumePlayback runs.
                        audioFragment.isPlaying = true;
                        audioFragment.resumePlayback();
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Any other kind, negative ones included, treats the listener as an Activity and
                // opens its app details settings page.
                Activity this_showNotificationPermissionDialog = (Activity) this.listener;
                Intrinsics.checkNotNullParameter(this_showNotificationPermissionDialog, "$this_showNotificationPermissionDialog");
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent.setData(Uri.fromParts("package", this_showNotificationPermissionDialog.getPackageName(), null));
                // Request code 12356 is what the activity receives back in onActivityResult.
                this_showNotificationPermissionDialog.startActivityForResult(settingsIntent, 12356);
                return;
        }
    }

    /**
     * Takes the listener first and the kind second, the reverse of DispatchClickListener's
     * argument order.
     */
    public MultiClickListener(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }
}
