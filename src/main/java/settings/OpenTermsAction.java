/*
 * Same flow as the privacy action, but for the terms and conditions page. AdConfig.showAd with
 * false runs first, then AdConfig.openUrl loads the page for the settings activity.
 */
package settings;

import ads.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class OpenTermsAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public OpenTermsAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        AdConfig.showAd(this.activity, false);
        AdConfig.openUrl(this.activity, "https://developer.example/2023/07/terms-conditions.html");
        return Unit.INSTANCE;
    }
}
