package app.livestatus;

import android.content.Context;

import app.util.AdConfig;

public final class OpenTermsAction extends bc.k_2 implements ac.a_2 {
   public final Context context;

   public OpenTermsAction(Context context) {
      super(0);
      this.context = context;
   }

   @Override
   public final Object a() {
      // The ads flag is cleared first, so it is already off when openUrl runs.
      AdConfig.setAdsEnabled(this.context, false);
      AdConfig.openUrl(this.context, "https://apps.example/2023/07/terms-conditions.html");
      return qb.j_2.a;
   }
}
