/*
 * Single click handler whose behaviour is chosen by the kind given at construction, with owner,
 * item and holder typed as Object and cast inside each branch. Kinds 0 to 2 forward a row's item
 * to a callback on its adapter: audio rows of MediaRecoveryAdapter pass the selection overlay,
 * while chat-list rows and outgoing-message rows pass the row binding. Any other kind serves the
 * delete action in VideoViewerActivity, launching a background deletion of the media shown there.
 * Objects that do not match the kind make the casts throw ClassCastException.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import parcel.Analytics;
import app.listeners.DeleteMediaAction;
import app.utils.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.VideoViewerActivity;
import kotlinx.coroutines.Dispatchers;

public final class ItemClickListener
        implements View.OnClickListener {

    /**
     * Selects the branch: 0 audio row, 1 chat-list row, 2 outgoing message, and any other value
     * the viewer's delete action.
     */
    public final int kind;
    /**
     * Typed as Object so one class can carry either an adapter or an activity; each branch casts
     * it to what its kind expects.
     */
    public final Object owner;
    public final Object item;
    public final Object holder;

    public ItemClickListener(
            Object object,
            Object object2,
            Object object3,
            int n
    ) {
        kind = n;
        owner = object;
        item = object2;
        holder = object3;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MediaRecoveryAdapter mediaRecoveryAdapter = (MediaRecoveryAdapter) owner;
                MediaEntity mediaEntity = (MediaEntity) item;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
                Intrinsics.checkNotNullParameter(mediaRecoveryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mediaEntity, "$item");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                Function2 function2 = mediaRecoveryAdapter.audioClickListener;
                if (function2 != null) {
                    // The holder is cast a second time, to AudioViewHolder, to reach its
                    // selectedOverlay.
                    function2.invoke(mediaEntity, ((MediaRecoveryAdapter.AudioViewHolder) viewHolder).selectedOverlay);
                }
                return;
            }
            case 1: {
                ChatListAdapter chatListAdapter = (ChatListAdapter) owner;
                ChatsEntity chatsEntity = (ChatsEntity) item;
                ChatListAdapter.ChatViewHolder chatViewHolder = (ChatListAdapter.ChatViewHolder) holder;
                Intrinsics.checkNotNullParameter(chatListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chatsEntity, "$item");
                Intrinsics.checkNotNullParameter(chatViewHolder, "this$1");
                Function2 function2 = chatListAdapter.onItemClick;
                if (function2 != null) {
                    function2.invoke(chatsEntity, chatViewHolder.binding);
                }
                return;
            }
            case 2: {
                ChatMessagesAdapter chatMessagesAdapter = (ChatMessagesAdapter) owner;
                ChatsEntity chatsEntity = (ChatsEntity) item;
                ChatMessagesAdapter.OutgoingViewHolder outgoingViewHolder = (ChatMessagesAdapter.OutgoingViewHolder) holder;
                Intrinsics.checkNotNullParameter(chatMessagesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chatsEntity, "$item");
                Intrinsics.checkNotNullParameter(outgoingViewHolder, "this$1");
                Function2 function2 = chatMessagesAdapter.onOutgoingClick;
                if (function2 != null) {
                    function2.invoke(chatsEntity, outgoingViewHolder.binding);
                }
                return;
            }
            default: {
                VideoViewerActivity videoViewerActivity = (VideoViewerActivity) owner;
                // A shared mutable boolean, so the deletion job reads the delete-from-gallery flag
                // as it is when the job runs, not a copy taken when this listener was built.
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) item;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) holder;
                Intrinsics.checkNotNullParameter(videoViewerActivity, "this$0");
                Intrinsics.checkNotNullParameter(booleanRef, "$isDeleteFromGalleryChecked");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                MediaEntity mediaEntity = videoViewerActivity.mediaEntity;
                // With no media entity loaded, the click does nothing and the dialog is left as it
                // is.
                if (mediaEntity != null) {
                    String name = mediaEntity.getName();
                    // A media entity with a null name yields a null file, which DeleteMediaAction
                    // receives unchanged; otherwise the file is that name inside the fixed
                    // DeletedMedia folder.
                    File file = name != null
                            ? new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", name)
                            : null;
                    // The work runs on the IO dispatcher within the activity's scope, keeping file
                    // access off the main thread; this listener returns before it finishes.
                    CoroutineUtils.launch(
                            Analytics.getLifecycleScope(videoViewerActivity),
                            Dispatchers.getIO(),
                            new DeleteMediaAction(
                                    videoViewerActivity,
                                    booleanRef,
                                    file,
                                    mediaEntity,
                                    bottomSheetDialog,
                                    null
                            ),
                            2
                    );
                }
                return;
            }
        }
    }
}
