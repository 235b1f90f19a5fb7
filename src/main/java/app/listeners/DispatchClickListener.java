/*
 * Turns a click into one of several screen actions picked by kind, with the stored target cast to
 * the type that branch needs. Actions include closing the chat viewer, saving a changed language
 * choice or going back, and leaving the fonts screen. Two chat fragments log an event, clear the
 * ad flag and the autostart preference, then open notification listener settings. Other kinds
 * restart the service from settings or dismiss an alert dialog, and any remaining kind runs a
 * Function0. Preferences are read and written in the private "status_saver" file.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import ads.AdConfig;
import parcel.Analytics;
import app.dialogs.AppUiUtilsKt;
import app.livestatus.RecoverChatFragment;
import app.models.LanguageItem;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.LanguageActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.StylishFontsActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Pairs an int kind with an untyped target; the pairing is checked only by the casts at click
 * time.
 */
public final class DispatchClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Each branch casts this to its own type, so a target that does not fit its kind throws
     * ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Used in kind 1 as a boolean: 1 when the selected code is non-empty.
        int i = 0;
        switch (this.kind) {
            case 0:
                ChatImageViewerActivity chatActivity = (ChatImageViewerActivity) this.target;
                int chatDefault = ChatImageViewerActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                chatActivity.finish();
                return;
            case 1:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                int languageDefault = LanguageActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(languageActivity, "this$0");
                // An empty selectedCode leaves i at 0 and falls through to onBackPressed without
                // saving.
                if (languageActivity.selectedCode.length() > 0) {
                    i = 1;
                }
                if (i != 0) {
                    int selected = languageActivity.selectedIndex;
                    Context applicationContext = languageActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    // Mode 0 is Context.MODE_PRIVATE.
                    SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                    // Saves only when the selected index differs from the stored "dl_language"
                    // value, which defaults to 0. Example: stored 2, selected 2 goes back; stored
                    // 2, selected 3 saves.
                    if (selected != sharedPreferences.getInt("dl_language", 0)) {
                        LanguageItem languageItem = languageActivity.selectedItem;
                        // With a selected item, its code is saved at selectedIndex. A null code
                        // returns without saving and without going back.
                        if (languageItem != null) {
                            String code = languageItem.code;
                            if (code != null) {
                                languageActivity.saveLanguage(languageActivity.selectedIndex, code);
                                return;
                            }
                            return;
                        }
                        // With no selected item, the first language option is saved at index 0.
                        // get(0) throws if the options list is empty.
                        LanguageItem firstLanguage = (LanguageItem) AppUiUtilsKt.getLanguageOptions().get(0);
                        if (firstLanguage != null) {
                            languageActivity.saveLanguage(0, firstLanguage.code);
                            return;
                        }
                        return;
                    }
                }
                // Reached when the code is empty or the index is unchanged.
                languageActivity.onBackPressed();
                return;
            case 2:
                StylishFontsActivity fontsActivity = (StylishFontsActivity) this.target;
                int fontsDefault = StylishFontsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fontsActivity, "this$0");
                // Calls onBackPressed and then finish explicitly.
                fontsActivity.onBackPressed();
                fontsActivity.finish();
                return;
            case 3:
                RecoverChatFragment chatFragment = (RecoverChatFragment) this.target;
                // mContext is checked on each read; if it is null the first check throws before
                // the event is logged or anything is changed.
                Context eventContext = chatFragment.mContext;
                if (eventContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Analytics.logEvent(eventContext, "notification_reader_permission");
                Context flagContext = chatFragment.mContext;
                if (flagContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // The ad flag is cleared before the autostart preference and the settings screen,
                // matching the order in kind 4 and kind 5.
                AdConfig.setFlag(flagContext, false);
                Context prefsContext = chatFragment.mContext;
                if (prefsContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Context readerAppContext = prefsContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(readerAppContext, "context.applicationContext");
                SharedPreferences readerPreferences = readerAppContext.getSharedPreferences("status_saver", 0);
                Intrinsics.checkNotNullExpressionValue(readerPreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                // apply writes asynchronously, so the settings screen may open before the false
                // value reaches disk.
                readerPreferences.edit().putBoolean("autostart", false).apply();
                Context settingsContext = chatFragment.mContext;
                if (settingsContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                AppUiUtilsKt.openNotificationListenerSettings(settingsContext);
                return;
            case 4:
                // Runs the same steps as kind 3 for the statusui fragment; only the logged event
                // name differs.
                app.statusui.RecoverChatFragment statusFragment = (app.statusui.RecoverChatFragment) this.target;
                Context statusEventContext = statusFragment.mContext;
                if (statusEventContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Analytics.logEvent(statusEventContext, "notification_permission_allow");
                Context statusFlagContext = statusFragment.mContext;
                if (statusFlagContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                AdConfig.setFlag(statusFlagContext, false);
                Context statusPrefsContext = statusFragment.mContext;
                if (statusPrefsContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Context allowAppContext = statusPrefsContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(allowAppContext, "context.applicationContext");
                SharedPreferences allowPreferences = allowAppContext.getSharedPreferences("status_saver", 0);
                Intrinsics.checkNotNullExpressionValue(allowPreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                allowPreferences.edit().putBoolean("autostart", false).apply();
                Context statusSettingsContext = statusFragment.mContext;
                if (statusSettingsContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                AppUiUtilsKt.openNotificationListenerSettings(statusSettingsContext);
                return;
            case 5:
                SettingActivity settingActivity = (SettingActivity) this.target;
                int settingState = SettingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Clears the ad flag and logs the event before showing the toast and opening
                // settings.
                AdConfig.setFlag(settingActivity, false);
                Analytics.logEvent(settingActivity, "restart_service_complete");
                String appName = settingActivity.getString(R.string.app_name);
                // The app name fills the restart toast's format string; duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(settingActivity, settingActivity.getString(R.string.restart_service_toast, appName), 0).show();
                AppUiUtilsKt.openNotificationListenerSettings(settingActivity);
                return;
            case 6:
                androidx.appcompat.app.AlertDialog builder = (androidx.appcompat.app.AlertDialog) this.target;
                Intrinsics.checkNotNullParameter(builder, "$builder");
                // Only dismisses the dialog; no other state changes.
                builder.dismiss();
                return;
            // Any kind outside 0–6, negative ones included, lands here and casts target to Function0.
            default:
                Function0 onClick = (Function0) this.target;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                // The function's return value is ignored.
                onClick.invoke();
                return;
        }
    }

    /**
     * Neither argument is validated; a bad kind/target pair shows up only when the view is
     * clicked.
     */
    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
