/*
 * Routes a long press on a list row to a callback held by the owning adapter, choosing adapter and
 * row type by the kind given at construction. Kind 0 serves image rows of MediaRecoveryAdapter and
 * forwards the media item with the row's selection overlay. Every other kind serves
 * incoming-message rows of ChatMessagesAdapter: it switches that adapter into selection mode and
 * forwards the chat item with the row binding. Both paths return true, consuming the press even
 * when no callback is set.
 */
package app.adapters;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;

public final class ChatLongClickListener
        implements View.OnLongClickListener {

    public final RecyclerView.Adapter owner;
    public final Parcelable item;
    public final RecyclerView.ViewHolder holder;
    /**
     * Picks the branch in onLongClick and must match the runtime types of the other three fields,
     * or the casts there throw ClassCastException.
     */
    public final int kind;

    public ChatLongClickListener(
            RecyclerView.Adapter object,
            Parcelable object2,
            RecyclerView.ViewHolder object3,
            int n
    ) {
        kind = n;
        owner = object;
        item = object2;
        holder = object3;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                MediaRecoveryAdapter mediaRecoveryAdapter = (MediaRecoveryAdapter) owner;
                MediaEntity mediaEntity = (MediaEntity) item;
                MediaRecoveryAdapter.ImageViewHolder imageViewHolder = (MediaRecoveryAdapter.ImageViewHolder) holder;
                // Each captured reference is null-checked first, so a missing adapter, item or
                // holder fails with its label before any callback runs.
                Intrinsics.checkNotNullParameter(mediaRecoveryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mediaEntity, "$item");
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$1");
                Function2 function2 = mediaRecoveryAdapter.videoClickListener;
                if (function2 != null) {
                    View selectedView = imageViewHolder.binding.selectedView;
                    Intrinsics.checkNotNullExpressionValue(selectedView, "binding.vSeletedView");
                    function2.invoke(mediaEntity, selectedView);
                }
                return true;
            }
            default: {
                ChatMessagesAdapter chatMessagesAdapter = (ChatMessagesAdapter) owner;
                ChatsEntity chatsEntity = (ChatsEntity) item;
                ChatMessagesAdapter.IncomingViewHolder incomingViewHolder = (ChatMessagesAdapter.IncomingViewHolder) holder;
                Intrinsics.checkNotNullParameter(chatMessagesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chatsEntity, "$item");
                Intrinsics.checkNotNullParameter(incomingViewHolder, "this$1");
                // Selection mode is switched on before the callback runs, and it is switched on
                // even when no callback is registered.
                chatMessagesAdapter.selectionMode = true;
                Function2 function2 = chatMessagesAdapter.onIncomingLongClick;
                if (function2 != null) {
                    function2.invoke(chatsEntity, incomingViewHolder.binding);
                }
                return true;
            }
        }
    }
}
