/*
 * Builds and shows a bottom-sheet delete confirmation for the chat media open in
 * ChatImageViewerActivity. A single BooleanRef ties the sheet's parts together: it is given both
 * to the gallery-delete icon's DialogActionClickListener and to the confirm button's
 * BottomSheetClickListener. The sheet opens fully expanded, and the cancel button only dismisses
 * it. ChatMediaCheckTask launches this on the main dispatcher, where the inflation and dialog
 * calls must run.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.adapters.DialogActionClickListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity;
import app.utils.CoroutineUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatImageViewerActivity$listeners$1$1$1$1", f = "ChatImageViewerActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatImageViewerActivity activity;

    public DeleteDialogTask(ChatImageViewerActivity activity, Continuation<? super DeleteDialogTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);

        final ChatImageViewerActivity activity = this.activity;
        int requestCode = ChatImageViewerActivity.NO_FLAGS;
        // A mutable boolean holder shared by the icon listener and the confirm listener, so both
        // see the same value; it starts out false.
        final Ref.BooleanRef booleanRef = new Ref.BooleanRef();
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.deletes_dialog, null);
        final BottomSheetDialog deleteDialog = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        deleteDialog.setContentView(dialogView);

        TextView cancelDeleteBtn = dialogView.findViewById(R.id.tv_cancelBtn);
        TextView confirmDeleteBtn = dialogView.findViewById(R.id.tv_okBtn);
        View deletesList = dialogView.findViewById(R.id.tv_textView5);
        ImageView deleteItemLogo = dialogView.findViewById(R.id.iv_delete_from_gallery);
        RelativeLayout deleteLayout = dialogView.findViewById(R.id.cl_delete_from_gallery);
        ((ImageView) deleteItemLogo).setOnClickListener(new DialogActionClickListener(booleanRef, 2, (ImageView) deleteItemLogo));

        BottomSheetBehavior behavior = deleteDialog.getBehavior();
        // 3 is BottomSheetBehavior.STATE_EXPANDED; with skipCollapsed set, dragging down hides the
        // sheet instead of stopping at a collapsed height.
        behavior.setState(3);
        behavior.setSkipCollapsed(true);

        // When the chat's image file name already exists in the chat-media folder, the
        // gallery-delete row is shown and tv_textView5 is hidden. With no chat, no path or no such
        // file, the layout's own visibility is kept.
        ChatsEntity chat = activity.chatsEntity;
        if (chat != null) {
            String path = chat.getImagePath();
            if (path != null) {
                String fileName = new File(path).getName();
                File targetFile = new File("/storage/emulated/0/Download/StatusSaverPlay/Chat Media", fileName);
                if (targetFile.exists()) {
                    deleteLayout.setVisibility(View.VISIBLE);
                    deletesList.setVisibility(View.GONE);
                }
            }
        }

        // The confirm listener gets the activity, the shared flag and the dialog.
        confirmDeleteBtn.setOnClickListener(new BottomSheetClickListener(activity, booleanRef, deleteDialog));
        // Mode 0 of DismissSheetClickListener only dismisses the sheet.
        cancelDeleteBtn.setOnClickListener(new DismissSheetClickListener(deleteDialog, 0));
        deleteDialog.show();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteDialogTask(this.activity, (Continuation<? super DeleteDialogTask>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteDialogTask) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
