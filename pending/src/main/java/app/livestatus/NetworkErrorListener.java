package app.livestatus;

import android.widget.Toast;

import bc.Intrinsics;
import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Result callback for the consent form.
 */
public final class NetworkErrorListener implements s9.b_2.a_2 {
    public final SettingsFragment fragment;

    public NetworkErrorListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void a(s9.f fVar) {
        SettingsFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The toast appears only when the value and its field a are both non-null. Duration 0 is
        // Toast.LENGTH_SHORT.
        if ((fVar != null ? fVar.a : null) != null) {
            Toast.makeText(this$0.R(), this$0.o(R.string.network_error), 0).show();
        }
    }
}
