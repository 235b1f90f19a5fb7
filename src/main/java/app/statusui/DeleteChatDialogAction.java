/*
 * Zero-argument action for RecoverChatFragment that builds the delete-chat confirmation. It
 * inflates the deletes_dialog layout, places it in a themed BottomSheetDialog on the fragment's
 * mContext and opens it fully expanded. It then wires the cancel and OK buttons to listener
 * classes, handing the OK listener both the sheet and the fragment.
 */
package app.statusui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import statussaver.statusdownloader.videodownloader.wastatus.R;

import app.adapters.ChatActionClickListener;
import app.livestatus.DismissSheetClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Shows the delete-chat confirmation bottom sheet
public final class DeleteChatDialogAction extends Lambda implements Function0 {
    public final RecoverChatFragment fragment;

    public DeleteChatDialogAction(RecoverChatFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        BottomSheetBehavior bottomSheetBehavior;
        int n = RecoverChatFragment.defaultInt;
        LayoutInflater inf = fragment.getLayoutInflater();
        // The inflater is cached on the fragment. The first call creates it through
        // performGetLayoutInflater(null) and stores it in mLayoutInflater.
        View checkbox = inf.inflate(R.layout.deletes_dialog, null);
        Context context = fragment.mContext;
        // mContext acts as a lateinit property: when it is unset this throws
        // UninitializedPropertyAccessException, and the following throw null is never reached.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        var sheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        sheetDialog.setContentView(checkbox);
        var cancelBtn = (TextView) checkbox.findViewById(R.id.tv_cancelBtn);
        var okBtn = (TextView) checkbox.findViewById(R.id.tv_okBtn);
        ((TextView) checkbox.findViewById(R.id.tv_textView4)).setText(fragment.getString(R.string.delete_chat));
        bottomSheetBehavior = sheetDialog.getBehavior();
        // 3 is BottomSheetBehavior.STATE_EXPANDED. Skipping the collapsed state means a downward
        // drag hides the sheet rather than leaving it half open.
        bottomSheetBehavior.setState(3);
        bottomSheetBehavior.setSkipCollapsed(true);
        cancelBtn.setOnClickListener(new DismissSheetClickListener(sheetDialog, 2));
        okBtn.setOnClickListener(new ChatActionClickListener(sheetDialog, 6, fragment));
        // The isShowing guard avoids a second show. A BadTokenException, raised when the window
        // token is no longer valid, is swallowed, so the sheet just does not appear.
        if (!sheetDialog.isShowing()) {
            try {
                sheetDialog.show();
            } catch (WindowManager.BadTokenException unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
