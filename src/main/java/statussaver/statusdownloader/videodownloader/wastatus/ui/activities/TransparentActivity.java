/*
 * Shows a permission prompt as a bottom sheet dialog over an otherwise transparent activity.
 * Cancelling the sheet goes to DialogCancelListener and the ok button goes to
 * ChatActionClickListener, both given this activity.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapters.ChatActionClickListener;
import app.dialogs.DialogCancelListener;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class TransparentActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transparent);

        View view = getLayoutInflater().inflate(R.layout.permission_dialog, null);

        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme_transparent);
        dialog.setContentView(view);
        TextView textView = view.findViewById(R.id.tv_okBtn);
        BottomSheetBehavior behavior = dialog.getBehavior();
        // State 3 is STATE_EXPANDED, and skipCollapsed makes a downward drag hide the sheet
        // instead of stopping at the collapsed height.
        behavior.setState(3);
        behavior.setSkipCollapsed(true);
        dialog.setOnCancelListener(new DialogCancelListener(this));
        textView.setOnClickListener(new ChatActionClickListener(dialog, 8, this));

        // show() is skipped when the activity is finishing. A BadTokenException from a window that
        // is already gone is dropped, leaving the activity without a sheet.
        if (!dialog.isShowing() && !isFinishing()) {
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException unused) {
            }
        }
    }
}
