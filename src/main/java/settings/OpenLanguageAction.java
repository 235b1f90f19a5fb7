/*
 * No-argument callback that starts LanguageActivity from the settings activity with an explicit
 * intent, then returns Unit. The intent carries no extras, so the language screen receives no data
 * from settings.
 */
package settings;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.LanguageActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class OpenLanguageAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public OpenLanguageAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        SettingActivity settingActivity = this.activity;
        Intent intent = new Intent(settingActivity, LanguageActivity.class);
        settingActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
