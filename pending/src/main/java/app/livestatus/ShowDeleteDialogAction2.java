package app.livestatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.adapters.ChatActionClickListener;
import bc.Intrinsics;
import bc.Lambda;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import functional.Function0;
import qb.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Builds the delete-chat confirmation sheet from deletes_dialog and shows it.
 */
public final class ShowDeleteDialogAction2 extends Lambda implements Function0 {
    public final RecoverChatFragment owner;

    public ShowDeleteDialogAction2(RecoverChatFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object a() {
        RecoverChatFragment recoverChatFragment = this.owner;
        int i = RecoverChatFragment.$r8$clinit;
        LayoutInflater layoutInflater = recoverChatFragment.Y;
        if (layoutInflater == null) {
            layoutInflater = recoverChatFragment.C(null);
            recoverChatFragment.Y = layoutInflater;
        }
        // Inflating with a null parent means the root's layout params are not resolved against any
        // parent.
        View inflate = layoutInflater.inflate(R.layout.deletes_dialog, (ViewGroup) null);
        RecoverChatFragment recoverChatFragment2 = this.owner;
        Context context = recoverChatFragment2.mContext;
        if (context != null) {
            // mContext must be set. Otherwise this throws an uninitialized-property exception, and
            // no dialog is built.
            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
            dialog.setContentView(inflate);
            View findViewById = inflate.findViewById(R.id.tv_cancelBtn);
            View findViewById2 = inflate.findViewById(R.id.tv_okBtn);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_textView4);
            textView.setText(recoverChatFragment2.o(R.string.delete_chat));
            BottomSheetBehavior behavior = dialog.j();
            behavior.C(3);
            behavior.F = true;
            DismissSheetClickListener dismissSheetClickListener = new DismissSheetClickListener(dialog, 0);
            // Cancel only dismisses the sheet. OK hands the dialog and the fragment to
            // ChatActionClickListener.
            findViewById.setOnClickListener(dismissSheetClickListener);
            findViewById2.setOnClickListener(new ChatActionClickListener(dialog, 5, recoverChatFragment2));
            if (dialog.isShowing()) {
                return Unit.INSTANCE;
            }
            // show() throws BadTokenException when the window token is no longer valid, for
            // example while the activity is finishing. The sheet is then simply not shown.
            try {
                dialog.show();
                return Unit.INSTANCE;
            } catch (WindowManager.BadTokenException unused) {
                return Unit.INSTANCE;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
