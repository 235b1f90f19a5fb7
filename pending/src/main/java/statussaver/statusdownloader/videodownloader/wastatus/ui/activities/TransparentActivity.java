package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g.h_2;

import app.adapters.ChatActionClickListener;
import app.dialogs.DialogCancelListener;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * A transparent host whose only visible content is the permission bottom sheet.
 */
public final class TransparentActivity extends h_2 {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_transparent);

        View view = getLayoutInflater().inflate(R.layout.permission_dialog, null);

        com.google.android.material.bottomsheet.b_2 dialog = new com.google.android.material.bottomsheet.b_2(this, R.style.AppBottomSheetDialogTheme_transparent);
        dialog.setContentView(view);
        TextView textView = view.findViewById(R.id.tv_okBtn);
        BottomSheetBehavior behavior = dialog.j();
        behavior.C(3);
        behavior.F = true;
        dialog.setOnCancelListener(new DialogCancelListener(this));
        textView.setOnClickListener(new ChatActionClickListener(dialog, 8, this));

        // show() throws BadTokenException if the window is no longer valid. The exception is
        // swallowed, so the sheet simply does not appear.
        if (!dialog.isShowing() && !isFinishing()) {
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException unused) {
            }
        }
    }
}
