/*
 * Coroutine body that builds and shows a bottom-sheet delete dialog for the media item open in the
 * video viewer. It inflates the dialog layout, and if a file with the item's name exists in the
 * fixed deleted-media folder, it shows the delete-from-gallery row and hides tv_textView5. One
 * BooleanRef is handed to both the delete icon's listener and the OK button's listener, so the two
 * share a single flag. The sheet opens fully expanded, and cancel is wired to a listener given the
 * dialog.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.adapters.ChatActionClickListener;
import app.adapters.ItemClickListener;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity$initListeners$1$1$1$1$1", f = "VideoViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteConfirmDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoViewerActivity activity;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        VideoViewerActivity activity = this.activity;
        int defaultIndex = VideoViewerActivity.DEFAULT_INDEX;
        // A fresh flag, starting false, is made for each dialog, so one dialog's choice never
        // carries over to the next.
        Ref.BooleanRef flag = new Ref.BooleanRef();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        File file = null;
        // Inflated with a null parent, so the root's layout params are not applied until
        // setContentView places the view in the dialog.
        View view = layoutInflater.inflate(statussaver.statusdownloader.videodownloader.wastatus.R.layout.deletes_dialog, null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, statussaver.statusdownloader.videodownloader.wastatus.R.style.AppBottomSheetDialogTheme);
        dialog.setContentView(view);
        View cancelButton = (TextView) view.findViewById(statussaver.statusdownloader.videodownloader.wastatus.R.id.tv_cancelBtn);
        View okButton = (TextView) view.findViewById(statussaver.statusdownloader.videodownloader.wastatus.R.id.tv_okBtn);
        View textView5 = (TextView) view.findViewById(statussaver.statusdownloader.videodownloader.wastatus.R.id.tv_textView5);
        View deleteIcon = (ImageView) view.findViewById(statussaver.statusdownloader.videodownloader.wastatus.R.id.iv_delete_from_gallery);
        View deleteLayout = (RelativeLayout) view.findViewById(statussaver.statusdownloader.videodownloader.wastatus.R.id.cl_delete_from_gallery);
        MediaEntity entity = activity.mediaEntity;
        if (entity != null) {
            String name = entity.getName();
            if (name != null) {
                file = new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", name);
            }
            // Only an existing file changes the views; when the entity or its name is null, file
            // stays null and the layout's default visibilities stay.
            if ((file != null && file.exists() ? 1 : 0) != 0) {
                deleteLayout.setVisibility(View.VISIBLE);
                textView5.setVisibility(View.GONE);
            }
        }
        deleteIcon.setOnClickListener(new ChatActionClickListener(flag, 4, deleteIcon));
        BottomSheetBehavior behavior = dialog.getBehavior();
        // State 3 is BottomSheetBehavior.STATE_EXPANDED; with skipCollapsed set, dragging down
        // hides the sheet instead of stopping at the collapsed height.
        behavior.setState(3);
        behavior.setSkipCollapsed(true);
        okButton.setOnClickListener(new ItemClickListener(activity, flag, dialog, 3));
        cancelButton.setOnClickListener(new MultiClickListener(dialog, 7));
        dialog.show();
        return Unit.INSTANCE;
    }

    public DeleteConfirmDialogAction(VideoViewerActivity activity, Continuation<? super DeleteConfirmDialogAction> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteConfirmDialogAction(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance bound to the given continuation and runs its body at once with
        // Unit as the resume value; the scope argument is cast but not otherwise used.
        return ((DeleteConfirmDialogAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
