/*
 * Shares the app from the settings screen. After AdConfig.showAd, it builds a plain-text SEND
 * intent whose subject is the app name and whose body comes from ShareText. It then opens a system
 * chooser titled "choose one".
 */
package settings;

import android.content.Intent;

import ads.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sharing.ShareText;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class ShareAppAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public ShareAppAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        AdConfig.showAd(this.activity, false);
        // Any exception thrown while building or launching the chooser is caught, so invoke still
        // returns Unit.
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", ShareText.getMessage());
            this.activity.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
        return Unit.INSTANCE;
    }
}
