/*
 * Opens the privacy policy page through AdConfig.openUrl on the captured context, after first
 * calling setAdsEnabled(false) on that same context.
 */
package app.livestatus;

import android.content.Context;

import ads.AdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPrivacyPolicyAction extends Lambda<Unit> implements Function0<Unit> {
   public final Context context;

   public OpenPrivacyPolicyAction(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Unit invoke() {
      // Ads are switched off before the page is opened, in that order, on every run.
      AdConfig.setAdsEnabled(this.context, false);
      AdConfig.openUrl(this.context, "https://apps.example/2023/07/privacy-policy.html");
      return Unit.INSTANCE;
   }
}
