/*
 * Callback for the settings screen's premium button. It logs a premium_clicked analytics event
 * tagged with the settings source, then starts PremiumActivity with an explicit intent. The event
 * is logged before the launch, so it is recorded even if starting the activity throws.
 */
package settings;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import parcel.Analytics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.PremiumActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class OpenPremiumAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public OpenPremiumAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        Analytics.logEvent(this.activity, "premium_clicked", "premium_btn_setting_activity");
        SettingActivity settingActivity = this.activity;
        Intent intent = new Intent(settingActivity, PremiumActivity.class);
        settingActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
