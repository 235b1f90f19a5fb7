/*
 * No-argument callback that shows the rating dialog over the settings activity through
 * AppUiUtilsKt.showRatingDialog and returns Unit. It keeps no state beyond the activity reference.
 */
package settings;

import kotlin.Unit;
import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class ReviewPromptAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public ReviewPromptAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        AppUiUtilsKt.showRatingDialog(this.activity);
        return Unit.INSTANCE;
    }
}
