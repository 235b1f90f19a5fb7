/*
 * Builds and shows the delete confirmation bottom sheet for the items selected in a
 * MediaListFragment. One Ref.BooleanRef, starting false, is passed to both the gallery toggle
 * listener and the OK listener, so they share a single flag for deleting the gallery copy. The
 * sheet opens fully expanded with its collapsed state skipped, and cancel dismisses it through
 * DismissSheetClickListener. A show failure caused by an invalid window token is ignored.
 */
package app.livestatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.listeners.BottomSheetClickListener;
import app.listeners.DeleteFromGalleryToggleListener;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.utils.CoroutineUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ShowDeleteDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final MediaListFragment fragment;

    public ShowDeleteDialogAction(MediaListFragment mediaListFragment) {
        super(0);
        this.fragment = mediaListFragment;
    }

    @Override
    public final Unit invoke() {
        MediaListFragment mediaListFragment = this.fragment;
        int defaultPosition = MediaListFragment.DEFAULT_POSITION;
        Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        // The inflater is created once by the fragment and then kept.
        LayoutInflater layoutInflater = mediaListFragment.getLayoutInflater();
        // The view is inflated with no parent, and setContentView attaches it to the dialog.
        View inflate = layoutInflater.inflate(R.layout.deletes_dialog, null);
        Context context = mediaListFragment.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // mContext must be set, or UninitializedPropertyAccessException is thrown before any
        // dialog exists.
        BottomSheetDialog mDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        mDialog.setContentView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_cancelBtn);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_okBtn);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_textView4);
        TextView textView4 = (TextView) inflate.findViewById(R.id.tv_textView5);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_delete_from_gallery);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.cl_delete_from_gallery);
        textView3.setText(mediaListFragment.getString(R.string.delete_media));
        int i = 0;
        // Offer deleting from the gallery when any selected item has a public copy.
        for (Object obj : mediaListFragment.selectedItems) {
            int i2 = i + 1;
            // i counts loop iterations, and if it wraps past Integer.MAX_VALUE to a negative
            // value, throwIndexOverflow throws.
            if (i < 0) {
                CoroutineUtils.throwIndexOverflow();
                throw null;
            }
            // The loop keeps going after a match and sets the same visibilities again. When no
            // item has a public path, the gallery row and textView4 keep the visibility they had
            // when the layout was inflated.
            if (((MediaEntity) obj).getPublicPath() != null) {
                relativeLayout.setVisibility(View.VISIBLE);
                textView4.setVisibility(View.GONE);
            }
            i = i2;
        }
        imageView.setOnClickListener(new DeleteFromGalleryToggleListener(booleanRef, imageView, 2));
        BottomSheetBehavior behavior = mDialog.getBehavior();
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, and skipping the collapsed state means a
        // drag down goes straight to hidden.
        behavior.setState(3);
        behavior.setSkipCollapsed(true);
        textView.setOnClickListener(new DismissSheetClickListener(mDialog, 1));
        textView2.setOnClickListener(new BottomSheetClickListener(mDialog, mediaListFragment, booleanRef, 1));
        if (!mDialog.isShowing()) {
            try {
                // BadTokenException is thrown when the window token is no longer valid, for
                // example while the activity is finishing. The exception is dropped and the sheet
                // is simply not shown.
                mDialog.show();
            } catch (WindowManager.BadTokenException unused) {
            }
        }
        return Unit.INSTANCE;
    }
}
