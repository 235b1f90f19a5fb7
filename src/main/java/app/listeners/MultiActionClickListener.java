/*
 * Click listener that runs one of four actions chosen by kind, with host, extra and dialog held as
 * Object and cast per kind. Kinds 0 and 1 start deletion work as coroutines on the IO dispatcher
 * and pass the gallery checkbox as a Ref.BooleanRef. Kind 2 applies a picked app filter, and any
 * other kind dismisses a dialog, logs an analytics event and starts an in-app purchase. The two
 * constructors take the same objects in different orders, so a caller must use the order its
 * kind's casts expect.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.limurse.iap.IapConnector;
import app.utils.CoroutineUtils;
import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.database.chats.ChatsEntity;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ChatDetailsActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.ImageViewerActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

// kind 0 deletes selected chats, 1 deletes the shown media, 2 applies the app filter, any other starts the purchase
public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object host;
    public final Object extra;
    /**
     * Holds a BottomSheetDialog for kinds 0 to 2, but for other kinds a Context that is also cast
     * to the purchasing Activity.
     */
    public final Object dialog;

    /**
     * Takes extra before the dialog; the constructor at the end of the class takes the dialog
     * before extra.
     */
    public MultiActionClickListener(Object host, Object extra, BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ChatDetailsActivity activity = (ChatDetailsActivity) host;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                Ref.BooleanRef isDeleteFromGalleryChecked = (Ref.BooleanRef) extra;
                // The same two list objects go to every coroutine launched below while the loop
                // keeps adding to them.
                ArrayList<String> selectedMessages = new ArrayList<>();
                ArrayList<Long> selectedTimes = new ArrayList<>();
                for (Object item : activity.selectedChats) {
                    ChatsEntity selectedChat = (ChatsEntity) item;
                    selectedMessages.add(selectedChat.getMessage());
                    selectedTimes.add(Long.valueOf(selectedChat.getTime()));
                    LifecycleCoroutineScopeImpl scope = Analytics.getLifecycleScope(activity);
                    // One coroutine is launched per selected chat; an empty selection launches
                    // none and only dismisses the sheet.
                    CoroutineUtils.launch(scope, Dispatchers.getIO(), new DeleteItemsCoroutine(selectedChat, isDeleteFromGalleryChecked, activity, selectedMessages, selectedTimes, null), 2);
                }

                bottomSheetDialog.dismiss();
                break;
            }
            case 1: {
                ImageViewerActivity activity = (ImageViewerActivity) host;
                final Ref.BooleanRef isDeleteFromGalleryChecked = (Ref.BooleanRef) extra;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

                MediaEntity media = activity.media;
                // With no media loaded nothing is launched, and the sheet is not dismissed here,
                // since only the coroutine receives it.
                if (media != null) {
                    File deletedFile = null;
                    String name = media.getName();

                    if (name != null) {
                        // The target file is built only when the media has a name; otherwise null
                        // is passed to DeleteMediaContinuation.
                        deletedFile = new File("/storage/emulated/0/Download/StatusSaverPlay/DeletedMedia", name);
                    }

                    // This runs in a new IO scope of its own rather than the activity's lifecycle
                    // scope used by kind 0.
                    CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new DeleteMediaContinuation(activity, isDeleteFromGalleryChecked, deletedFile, media, bottomSheetDialog, null), 3);
                }

                break;
            }
            case 2: {
                Ref.ObjectRef selectedFilter = (Ref.ObjectRef) host;
                Unit handled;
                // The sheet is dismissed in both cases; only a non-null filter is also passed to
                // MainActivityB.selectAppType, after the dismiss.
                if ((StatuesAppType) selectedFilter.element != null) {
                    ((BottomSheetDialog) dialog).dismiss();
                    ((MainActivityB) extra).selectAppType((StatuesAppType) selectedFilter.element);
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }

                if (handled == null) {
                    ((BottomSheetDialog) dialog).dismiss();
                }
                break;
            }
            default: {
                AlertDialog builder = (AlertDialog) host;

                // The analytics event is logged before the purchase starts, and the product key
                // comes from the in_app_key string resource.
                builder.dismiss();
                Context context = (Context) dialog;
                Analytics.logEvent(context, "premium_upgrade_now");
                IapConnector iapConnector = (IapConnector) extra;
                String inAppKey = context.getString(R.string.in_app_key);
                Intrinsics.checkNotNullExpressionValue(inAppKey, "getString(com.ads.all.ad…gers.R.string.in_app_key)");
                iapConnector.purchase((Activity) context, inAppKey, null, null);
                break;
            }
        }

    }

    /**
     * Takes the dialog before extra; for the default kind the AlertDialog is the host, the Context
     * is the dialog argument and the IapConnector is extra.
     */
    public MultiActionClickListener(Object host, Object dialog, Object extra, int kind) {
        this.kind = kind;
        this.host = host;
        this.dialog = dialog;
        this.extra = extra;
    }
}
