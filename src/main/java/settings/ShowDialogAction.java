/*
 * No-argument callback that gets the theme bottom sheet for the settings activity from
 * AppUiUtilsKt.showThemeBottomSheet and calls show on it. Because show is called on that result,
 * the helper must not return null.
 */
package settings;

import kotlin.Unit;
import app.dialogs.AppUiUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class ShowDialogAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public ShowDialogAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        AppUiUtilsKt.showThemeBottomSheet(this.activity).show();
        return Unit.INSTANCE;
    }
}
