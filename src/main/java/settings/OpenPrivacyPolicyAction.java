/*
 * Opens the privacy policy page through AdConfig.openUrl after first calling AdConfig.showAd with
 * false for the settings activity. Both calls run in that order on every invocation, and the
 * result is Unit.
 */
package settings;

import ads.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class OpenPrivacyPolicyAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public OpenPrivacyPolicyAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        AdConfig.showAd(this.activity, false);
        AdConfig.openUrl(this.activity, "https://developer.example/2023/07/privacy-policy.html");
        return Unit.INSTANCE;
    }
}
