package app.livestatus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity;
import kotlin.text.StringsKt;

public final class OpenMediaLambda extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final RecoverMediaFragment fragment;

    @Override
    public final Unit invoke(Object obj, Object obj2) {
        MediaEntity docItem = (MediaEntity) obj;
        View view = (View) obj2;
        Intrinsics.checkNotNullParameter(docItem, "docItem");
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.fragment.selectedItems.contains(docItem)) {
            RecoverMediaFragment.deselectItem(this.fragment, docItem, view);
        } else {
            RecoverMediaFragment recoverMediaFragment = this.fragment;
            if (recoverMediaFragment.selectionMode) {
                RecoverMediaFragment.selectItem(recoverMediaFragment, docItem, view);
            } else {
                String path = docItem.getPath();
                // Null or empty paths and paths ending in ".apk" are skipped with no feedback; the
                // check is case-sensitive, so ".APK" still goes through.
                if ((path == null || path.length() <= 0) ? false : true) {
                    String path2 = docItem.getPath();
                    if (path2 != null && !StringsKt.endsWith(path2, ".apk", false)) {
                        String path3 = docItem.getPath();
                        // The path is read a third time here, and the callback returns early if it
                        // is now null.
                        if (path3 == null) {
                            return Unit.INSTANCE;
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        Context context = recoverMediaFragment.mContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Context context2 = recoverMediaFragment.mContext;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        // The FileProvider authority is the app's package name plus ".provider";
                        // getUriForFile throws if no provider is declared under that authority.
                        String str = context2.getPackageName() + ".provider";
                        intent.setDataAndType(FileProvider.getUriForFile(context, str, new File(path3)), "application/*");
                        // The flag grants read access on the content URI, which the receiving app
                        // needs to open the file.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // If no installed app handles the intent, ActivityNotFoundException is
                        // caught and the click simply does nothing.
                        try {
                            recoverMediaFragment.startActivity(intent);
                        } catch (ActivityNotFoundException unused) {
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public OpenMediaLambda(RecoverMediaFragment recoverMediaFragment) {
        super(2);
        this.fragment = recoverMediaFragment;
    }
}
