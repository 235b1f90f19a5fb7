/*
 * Serves two buttons of the chat-details screen, chosen by the index fixed at construction: index
 * 0 closes the in-chat search, and any other index opens a bottom sheet that confirms deleting the
 * selected chats. Both paths read and change fields of the ChatDetailsActivity they hold, such as
 * matchedPositions, the search views, binding, chatItem and selectedChats. The delete sheet wires
 * a gallery toggle and OK/Cancel listeners around one dialog and one BooleanRef flag, so the
 * object the toggle flips is the same one handed to the OK listener.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.dialogs.AppUiUtilsKt;
import app.ui.binding.ChatDetailsBinding;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.service.NotificationListenService;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import kotlin.jvm.internal.Intrinsics;
import app.utils.CoroutineUtils;
import kotlin.jvm.internal.Ref;

public final class ChatDetailsClickListener3 implements View.OnClickListener {
    /**
     * 0 selects the close-search path; every other value, not only 1, falls into the delete-dialog
     * path.
     */
    public final int caseIndex;
    public final ChatDetailsActivity chatActivity;

    public ChatDetailsClickListener3(ChatDetailsActivity chatActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.chatActivity = chatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                ChatDetailsActivity chatDetailsActivity = this.chatActivity;
                int requestCode = ChatDetailsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(chatDetailsActivity, "this$0");
                // Matches are cleared before the query text is emptied, so no positions from the
                // old query survive once the search bar is hidden.
                chatDetailsActivity.matchedPositions.clear();
                TextView textView = chatDetailsActivity.etSearchChat;
                // Each view field is checked before use; an unset one throws
                // UninitializedPropertyAccessException naming the property, and whatever this
                // branch already changed stays changed.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etSearchChat");
                    throw null;
                }
                textView.setText("");
                View view2 = chatDetailsActivity.clSearchChat;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clSearchChat");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                ChatDetailsBinding chatDetailsBinding = chatDetailsActivity.binding;
                if (chatDetailsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The header takes the place of the hidden search bar; the notification icon
                // returns only when NotificationListenService.latestNotification is non-null.
                chatDetailsBinding.clChatHeader.setVisibility(View.VISIBLE);
                if (NotificationListenService.latestNotification != null) {
                    ChatDetailsBinding chatDetailsBinding2 = chatDetailsActivity.binding;
                    if (chatDetailsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    chatDetailsBinding2.notificationIcon.setVisibility(View.VISIBLE);
                }
                AppUiUtilsKt.hideKeyboardForActivity(chatDetailsActivity);
                return;
            default:
                final ChatDetailsActivity chatDetailsActivity2 = this.chatActivity;
                int requestCode2 = ChatDetailsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(chatDetailsActivity2, "this$0");
                // Starts false each time the sheet is built, so a choice made on an earlier sheet
                // is not carried over.
                final Ref.BooleanRef deleteFromGallery = new Ref.BooleanRef();
                final View inflate = chatDetailsActivity2.getLayoutInflater().inflate(R.layout.delete_chat_dialog, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(chatDetailsActivity2, R.style.AppBottomSheetDialogTheme);
                bottomSheetDialog.setContentView(inflate);
                final View findViewById = inflate.findViewById(R.id.tv_cancelBtn);
                final View findViewById2 = inflate.findViewById(R.id.tv_okBtn);
                final TextView textView2 = inflate.findViewById(R.id.tv_textView5);
                final ImageView imageView = inflate.findViewById(R.id.iv_delete_from_gallery);
                final View findViewById3 = inflate.findViewById(R.id.cl_delete_from_gallery);
                final RelativeLayout relativeLayout = (RelativeLayout) findViewById3;
                // Tapping the gallery row flips deleteFromGallery and swaps the row's check icon
                // through case 0 of DeleteFromGalleryToggleListener.
                relativeLayout.setOnClickListener(new DeleteFromGalleryToggleListener(deleteFromGallery, imageView, 0));
                final BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
                // State 3 is BottomSheetBehavior's expanded state; with skipCollapsed the sheet
                // opens fully and, when dragged down, hides instead of stopping at the collapsed
                // height.
                behavior.setState(3);
                behavior.setSkipCollapsed(true);
                final ChatsEntity chatsEntity = chatDetailsActivity2.chatItem;
                // When chatItem is null the message text is left unset. Worked: 3 selected chats
                // use delete_messages with "3"; 1 selected uses delete_message_from with "1" and
                // the chat title, and so does 0.
                if (chatsEntity != null) {
                    if (chatDetailsActivity2.selectedChats.size() > 1) {
                        textView2.setText(chatDetailsActivity2.getString(R.string.delete_messages, String.valueOf(chatDetailsActivity2.selectedChats.size())));
                    } else {
                        textView2.setText(chatDetailsActivity2.getString(R.string.delete_message_from, String.valueOf(chatDetailsActivity2.selectedChats.size()), chatsEntity.getTitle()));
                    }
                }
                int index = 0;
                // The gallery row is made visible as soon as one selected chat's image file name
                // exists in the app's chat-media download folder, and nothing here hides it again.
                // Null chats, null paths and empty names are skipped, and an empty selection
                // leaves the row as the layout declared it.
                for (Object obj : chatDetailsActivity2.selectedChats) {
                    int nextIndex = index + 1;
                    // index is only a running counter; this check throws once it wraps past
                    // Integer.MAX_VALUE.
                    if (index < 0) {
                        CoroutineUtils.throwIndexOverflow();
                        throw null;
                    }
                    ChatsEntity chatsEntity2 = (ChatsEntity) obj;
                    if (chatsEntity2 != null) {
                        String imagePath = chatsEntity2.getImagePath();
                        if (imagePath != null) {
                            String name = new File(imagePath).getName();
                            Intrinsics.checkNotNullExpressionValue(name, "name");
                            if (name.length() > 0 && new File("/storage/emulated/0/Download/StatusSaverPlay/Chat Media", name).exists()) {
                                relativeLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    index = nextIndex;
                }
                // OK gets the activity, the dialog and the same deleteFromGallery flag; Cancel
                // gets only the dialog. The sheet is shown only after every listener is attached.
                findViewById2.setOnClickListener(new MultiActionClickListener(chatDetailsActivity2, bottomSheetDialog, deleteFromGallery, 0));
                findViewById.setOnClickListener(new DismissSheetClickListener2(bottomSheetDialog, 0));
                bottomSheetDialog.show();
                return;
        }
    }
}
