/*
 * Shows an ad through AdConfig.showAd and then opens a share chooser for a plain-text SEND intent.
 * The ad call sits outside the try block, so a failure there propagates to the caller. Any
 * exception from building or starting the chooser is caught, and Unit is returned either way.
 */
package app.livestatus;

import android.content.Context;
import android.content.Intent;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import ads.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sharing.ShareText;

/**
 * Opens a share chooser with the app name as subject and the text from ShareText.getMessage().
 */
public final class ShareAppAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;

    @Override
    public final Unit invoke() {
        AdConfig.showAd(this.context, false);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", this.context.getString(R.string.app_name));
            intent.putExtra("android.intent.extra.TEXT", ShareText.getMessage());
            this.context.startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
        return Unit.INSTANCE;
    }

    public ShareAppAction(Context context) {
        super(0);
        this.context = context;
    }
}
