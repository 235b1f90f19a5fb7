/*
 * Listener for a ConsentForm dismissal that shows a short network-error toast on the owning
 * SettingsFragment when the dismissal carries an error message.
 */
package app.livestatus;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class NetworkErrorListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SettingsFragment fragment;

    public NetworkErrorListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onConsentFormDismissed(FormError fVar) {
        SettingsFragment this$0 = this.fragment;
        // The fragment must be non-null. requireContext below also throws if the fragment is no
        // longer attached when the form is dismissed.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The toast appears only when the value and its message are both non-null. Duration 0 is
        // Toast.LENGTH_SHORT.
        if ((fVar != null ? fVar.getMessage() : null) != null) {
            Toast.makeText(this$0.requireContext(), this$0.getString(R.string.network_error), 0).show();
        }
    }
}
