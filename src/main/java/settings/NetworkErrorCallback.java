/*
 * Runs when the consent form closes. It shows a network-error toast only when the form reports an
 * error that has a non-null message. A null error, or an error with a null message, shows nothing.
 */
package settings;

import android.content.Context;
import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class NetworkErrorCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final SettingActivity activity;

    public NetworkErrorCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        Context settingActivity = this.activity;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        if ((formError != null ? formError.getMessage() : null) != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(settingActivity, settingActivity.getString(R.string.network_error), 0).show();
        }
    }
}
