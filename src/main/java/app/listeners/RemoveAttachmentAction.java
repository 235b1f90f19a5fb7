/*
 * Removes one feedback attachment: it drops the given FeedbackImage from the activity's imageList
 * and deletes its file when the entry has a path that exists on disk.
 */
package app.listeners;

import java.io.File;
import java.util.ArrayList;

import app.models.FeedbackImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.FeedbackActivity;

public final class RemoveAttachmentAction extends Lambda implements Function1 {
    public final FeedbackActivity feedbackActivity;

    public RemoveAttachmentAction(FeedbackActivity activity) {
        super(1);
        this.feedbackActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        FeedbackImage image = (FeedbackImage) obj;
        Intrinsics.checkNotNullParameter(image, "it");

        ArrayList<FeedbackImage> imageList = this.feedbackActivity.imageList;
        if (imageList != null) {
            // ArrayList.remove matches by equals and removes only the first matching entry; with a
            // null list this step is skipped, but the file is still deleted below.
            imageList.remove(image);
        }

        String path = image.path;
        // An entry with a null path is only removed from the list, and no file is touched.
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        return Unit.INSTANCE;
    }
}
