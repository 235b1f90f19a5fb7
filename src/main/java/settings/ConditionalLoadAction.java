/*
 * No-argument callback. When the activity has a consent manager, it asks that manager to request
 * consent and passes dismissal of the form to NetworkErrorCallback. With no manager it does
 * nothing, and it returns Unit in both cases.
 */
package settings;

import kotlin.Unit;
import app.dialogs.ConsentManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class ConditionalLoadAction extends Lambda implements Function0 {
    public final SettingActivity activity;

    public ConditionalLoadAction(SettingActivity settingActivity) {
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        SettingActivity settingActivity = this.activity;
        if (settingActivity.consentManager != null) {
            ConsentManager.requestConsent(settingActivity, new NetworkErrorCallback(settingActivity));
        }
        return Unit.INSTANCE;
    }
}
