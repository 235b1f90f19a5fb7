/*
 * Action with no arguments that builds and shows a delete-chat confirmation as a bottom sheet for
 * the owning RecoverChatFragment. The sheet is inflated from the deletes_dialog layout and opened
 * fully expanded. Cancel gets a DismissSheetClickListener, and OK gets a ChatActionClickListener
 * built with the dialog, the value 5 and the fragment.
 */
package app.livestatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.adapters.ChatActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class ShowDeleteDialogAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final RecoverChatFragment owner;

    public ShowDeleteDialogAction2(RecoverChatFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        RecoverChatFragment recoverChatFragment = this.owner;
        LayoutInflater layoutInflater = recoverChatFragment.getLayoutInflater();
        // With a null parent, the layout parameters declared on the root in XML are not applied
        // during inflation.
        View inflate = layoutInflater.inflate(R.layout.deletes_dialog, (ViewGroup) null);
        RecoverChatFragment recoverChatFragment2 = this.owner;
        Context context = recoverChatFragment2.mContext;
        // mContext must be set, or this throws after inflation and before any dialog is created.
        if (context != null) {
            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
            dialog.setContentView(inflate);
            View findViewById = inflate.findViewById(R.id.tv_cancelBtn);
            View findViewById2 = inflate.findViewById(R.id.tv_okBtn);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_textView4);
            textView.setText(recoverChatFragment2.getString(R.string.delete_chat));
            BottomSheetBehavior behavior = dialog.getBehavior();
            // State 3 is BottomSheetBehavior.STATE_EXPANDED. With skipCollapsed set, dragging down
            // dismisses the sheet instead of stopping at the collapsed height.
            behavior.setState(3);
            behavior.setSkipCollapsed(true);
            DismissSheetClickListener dismissSheetClickListener = new DismissSheetClickListener(dialog, 0);
            findViewById.setOnClickListener(dismissSheetClickListener);
            findViewById2.setOnClickListener(new ChatActionClickListener(dialog, 5, recoverChatFragment2));
            // A dialog built just above is not showing yet, so this check passes straight on to
            // show.
            if (dialog.isShowing()) {
                return Unit.INSTANCE;
            }
            // show can throw BadTokenException when the window token is no longer valid, for
            // example after the host activity has finished. The exception is swallowed, so the
            // action then returns without showing a dialog.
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
