/*
 * Handles a tap on a status item's save icon. It logs a "status_saved" event and swaps the tapped
 * ImageView to the saved-circle drawable straight away. Then it launches a SaveStatusCoroutine for
 * the tapped model on the IO dispatcher in the fragment's lifecycle scope. The icon changes before
 * the save runs, so it does not reflect the save's outcome.
 */
package app.statusui;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import parcel.Analytics;
import app.utils.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class SaveStatusClickHandler extends Lambda<Unit> implements Function2<ImageView, WhatsappStatusModel, Unit> {
    public final LiveStatusFragment this$0;

    public SaveStatusClickHandler(LiveStatusFragment $receiver) {
    
        super(2);
        this.this$0 = $receiver;
    
    }

    @Override
    public final Unit invoke(ImageView downloadImg, WhatsappStatusModel waStatusModel) {
        // A null context skips both the log and the icon change, but the save below is still
        // launched.
        Context context = this.this$0.context;
        if (context != null) {
            Analytics.logEvent(context, "status_saved");
        }
        Context context2 = this.this$0.context;
        if (context2 != null) {
            downloadImg.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_saved_circle_icon));
        }
        CoroutineUtils.launch(Analytics.getLifecycleScope(this.this$0), Dispatchers.getIO(), new SaveStatusCoroutine(waStatusModel, this.this$0, null), 2);
        return Unit.INSTANCE;
    }
}
