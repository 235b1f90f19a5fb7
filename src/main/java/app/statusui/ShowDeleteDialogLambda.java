/*
 * Builds and shows the bottom-sheet dialog that confirms deleting RecoverMediaFragment's selected
 * media. It fills in the title, shows the delete-from-gallery option when a selected item has a
 * public path, and wires up cancel, OK and the gallery toggle. The toggle and the OK handler share
 * one BooleanRef, so whatever the toggle sets is what OK sees.
 */
package app.statusui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.listeners.BottomSheetClickListener;
import app.listeners.DeleteFromGalleryToggleListener;
import app.livestatus.DismissSheetClickListener;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ShowDeleteDialogLambda extends Lambda implements Function0 {
    public final RecoverMediaFragment fragment;
    public ShowDeleteDialogLambda(RecoverMediaFragment recoverMediaFragment) {
        super(0);
        this.fragment = recoverMediaFragment;
    }

    @Override
    public final Object invoke() {
        RecoverMediaFragment recoverMediaFragment = this.fragment;
        int i = RecoverMediaFragment.INITIAL_MODE;
        // The shared flag starts false, so if the toggle is never tapped, OK gets a flag that is
        // still false.
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        LayoutInflater inflate = recoverMediaFragment.getLayoutInflater();
        View inflate2 = inflate.inflate(R.layout.deletes_dialog, null);
        Context context = recoverMediaFragment.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(inflate2);
        View tvBtnCancel = (TextView) inflate2.findViewById(R.id.tv_cancelBtn);
        View tvBtnOK = (TextView) inflate2.findViewById(R.id.tv_okBtn);
        TextView textView4 = (TextView) inflate2.findViewById(R.id.tv_textView4);
        View tv5 = (TextView) inflate2.findViewById(R.id.tv_textView5);
        ImageView ivDeleteFromGallery = (ImageView) inflate2.findViewById(R.id.iv_delete_from_gallery);
        View llOption = (RelativeLayout) inflate2.findViewById(R.id.cl_delete_from_gallery);
        textView4.setText(recoverMediaFragment.getString(R.string.delete_media));
        // i2 counts items only so that a negative value, reached after int overflow, throws; the
        // visibility change itself does not depend on the index.
        int i2 = 0;
        // Show the delete-from-gallery option when a selected item has a public path
        for (Object obj : recoverMediaFragment.selectedItems) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CoroutineUtils.throwIndexOverflow();
                throw null;
            }
            // One match is enough: visibility is only ever switched toward showing the option and
            // hiding tv5, never back, so later items without a path do not undo it. An empty
            // selection leaves both views as inflated.
            if (((MediaEntity) obj).getPublicPath() != null) {
                llOption.setVisibility(View.VISIBLE);
                tv5.setVisibility(View.GONE);
            }
            i2 = i3;
        }
        DeleteFromGalleryToggleListener deleteFromGalleryToggleListener = new DeleteFromGalleryToggleListener(booleanRef, ivDeleteFromGallery, 3);
        ivDeleteFromGallery.setOnClickListener(deleteFromGalleryToggleListener);
        BottomSheetBehavior bottomSheetBehavior = dialog.getBehavior();
        // State 3 is BottomSheetBehavior's expanded state; with skipCollapsed set, the sheet opens
        // fully and goes straight to hidden when dragged down.
        bottomSheetBehavior.setState(3);
        bottomSheetBehavior.setSkipCollapsed(true);
        DismissSheetClickListener dismissSheetClickListener = new DismissSheetClickListener(dialog, 3);
        tvBtnCancel.setOnClickListener(dismissSheetClickListener);
        // OK receives the dialog, the fragment and the shared flag, so it reads the toggle's value
        // at click time, not at build time.
        tvBtnOK.setOnClickListener(new BottomSheetClickListener(dialog, recoverMediaFragment, booleanRef, 2));
        // show() is guarded against showing twice; a BadTokenException from a window that is no
        // longer valid is dropped, leaving the dialog unshown.
        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
