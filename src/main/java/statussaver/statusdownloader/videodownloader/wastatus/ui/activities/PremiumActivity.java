/*
 * Presents the premium purchase screen and wires it to Play billing through IapConnector. onCreate
 * builds a non-cancelable subscription details dialog, hands its price view to a shared static
 * setter, binds the screen's views, animates the subscribe button and gives that button a listener
 * holding the billing connector. Back navigation continues to a main activity when the screen was
 * opened from the splash flow, and otherwise simply closes. onResume hides the system bars again
 * on every return to the screen.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapters.DialogActionClickListener;
import app.ads2.BaseAdActivity;
import com.limurse.iap.IapConnector;
import ads.AdConfig;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.TextViewSetter;
import app.listeners.PremiumBillingListener;
import app.listeners.SwitchClickListener;
import app.utils.CoroutineUtils;
import parcel.Analytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class PremiumActivity extends BaseAdActivity {
   
   public static final int DEFAULT_INDEX = 0;
   public ImageView backPremiumView;
   public Button subscribeButton;
   public TextView privacyText;
   public TextView titleText;
   public TextView priceText;
   /**
    * Set only in onCreate from the fromSplash intent extra, and read in onBackPressed to choose
    * between continuing into the app and just closing.
    */
   public boolean fromSplash;
   
   @Override public void onBackPressed() {
      super.onBackPressed();
      
      // From the splash flow the splash is recorded as shown. MainActivityB then opens when
      // Analytics.isNewVariant is false and MainActivityA when it is true, carrying
      // fromSplash=true onward; finish() keeps the premium screen out of the back stack.
      if (fromSplash) {
         AdConfig.setSplashShown(this, true);
         Intent intent;
         
         if (!Analytics.isNewVariant){
            intent = new Intent(this, MainActivityB.class);
         } else {
            intent = new Intent(this, MainActivityA.class);
         }
         
         intent.putExtra("fromSplash", true);
         startActivity(intent);
         finish();
      } else {
         super.onBackPressed();
         finish();
      }
   }
   
   @Override public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      
      AppUiUtilsKt.enableFullscreen(this);
      AppUiUtilsKt.setLightStatusBar(this, true);
      
      setContentView(R.layout.activity_premium_new);
      
      // False when the activity was started without an intent or without the extra.
      fromSplash = getIntent() != null && getIntent().getBooleanExtra("fromSplash", false);
      Dialog dialog = new Dialog(this, R.style.CustomAlertDialogDirectMessage);
      // With cancel disabled, back presses and outside taps do not dismiss the dialog; the only
      // handler this activity attaches to it is the ok button's listener.
      dialog.setCancelable(false);
      dialog.setContentView(R.layout.dialog_subscription_details);
      
      TextView priceView = dialog.findViewById(R.id.tv_bullet_3_text);
      Intrinsics.checkNotNullExpressionValue(priceView, "dialog.findViewById(R.id.tv_bullet_3_text)");
      
      TextView okButton = dialog.findViewById(R.id.tv_okBtn);
      Intrinsics.checkNotNullExpressionValue(okButton, "dialog.findViewById(R.id.tv_okBtn)");
      
      // Stores a setter wrapping this dialog's price view in the static AppUiUtilsKt.priceListener
      // field, replacing whatever an earlier instance of this screen stored there.
      AppUiUtilsKt.priceListener = new app.dialogs.TextViewSetter2(priceView);
      
      okButton.setOnClickListener(new SwitchClickListener(dialog, 7));
      dialog.setCancelable(false);
      
      View cancelPremiumView = findViewById(R.id.iv_cancel_btn);
      // Each checkNotNullExpressionValue throws a NullPointerException carrying the quoted text if
      // the id is missing from the inflated layout, so a renamed view fails here rather than at
      // first use.
      Intrinsics.checkNotNullExpressionValue(cancelPremiumView, "findViewById(R.id.iv_cancel_btn)");
      backPremiumView = (ImageView) cancelPremiumView;
      
      View btnGetPremiumView = findViewById(R.id.btnGetPremium);
      Intrinsics.checkNotNullExpressionValue(btnGetPremiumView, "findViewById(R.id.btnGetPremium)");
      subscribeButton = (Button) btnGetPremiumView;
      
      View tvPrivacyView = findViewById(R.id.tv_privacy);
      Intrinsics.checkNotNullExpressionValue(tvPrivacyView, "findViewById(R.id.tv_privacy)");
      privacyText = (TextView) tvPrivacyView;
      
      View tvPremiumTitleView = findViewById(R.id.tv_premium_title);
      Intrinsics.checkNotNullExpressionValue(tvPremiumTitleView, "findViewById(R.id.tv_premium_title)");
      titleText = (TextView) tvPremiumTitleView;
      
      View tvNewPriceView = findViewById(R.id.tv_new_price);
      Intrinsics.checkNotNullExpressionValue(tvNewPriceView, "findViewById(R.id.tv_new_price)");
      priceText = (TextView) tvNewPriceView;
      
      TextView premiumTitle = titleText;
      // The field was assigned just above, so this guard and the matching ones below cannot fire
      // here; a null field would throw UninitializedPropertyAccessException naming tvTitle.
      if (premiumTitle == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
         throw null;
      }
      premiumTitle.setSelected(true);
      
      View backPremiumBtn = backPremiumView;
      if (backPremiumBtn == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ivBackPremium");
         throw null;
      }
      backPremiumBtn.setOnClickListener(new SwitchClickListener(this, 1));
      
      TextView privacyPolicyView = privacyText;
      if (privacyPolicyView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvPrivacyPolicy");
         throw null;
      }
      
      AppUiUtilsKt.setTermsLinks(privacyPolicyView, dialog);
      
      Animation purchaseAnim = AnimationUtils.loadAnimation(this, R.anim.purchase_btn_anim);
      View subscribeBtnView = subscribeButton;
      if (subscribeBtnView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnSubscribe");
         throw null;
      }
      
      subscribeBtnView.startAnimation(purchaseAnim);
      // Product ids come from string resources: a single in-app key, then the yearly and monthly
      // subscription keys.
      List inAppSkus = CoroutineUtils.singleItemList(getString(R.string.in_app_key));
      List subSkus = CoroutineUtils.arrayToList(new String[]{
              getString(R.string.in_app_key_yearly),
              getString(R.string.in_app_key_monthly)
      });
      // The connector receives the in-app list, an empty list and the subscription list, in that
      // order. It is created anew on each onCreate and gets its purchase listener before the
      // subscribe button's click listener is set.
      IapConnector billingManager = new IapConnector(this, inAppSkus, Collections.emptyList(), subSkus);
      
      billingManager.addPurchaseListener(new PremiumBillingListener(this));
      
      View subscribeClickView = subscribeButton;
      if (subscribeClickView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("btnSubscribe");
         throw null;
      }
      
      // The same connector instance goes to the click listener, so a purchase launched from the
      // button goes through the connector that carries PremiumBillingListener.
      subscribeClickView.setOnClickListener(new DialogActionClickListener(this, 4, billingManager));
   }
   
   @Override public void onResume() {
      super.onResume();
      
      Window window = getWindow();
      if (Build.VERSION.SDK_INT >= 30) {
         // Both branches make the window lay content out behind the system bars instead of
         // insetting it.
         WindowCompat.setDecorFitsSystemWindows(window, false);
      } else {
         WindowCompat.setDecorFitsSystemWindows(window, false);
      }
      
      Window mWindow = getWindow();
      View decorView = getWindow().getDecorView();
      View contentView = decorView.findViewById(android.R.id.content);
      
      WindowInsetsControllerCompat controller;
      // The controller is picked by API level: 30 and up, 26 to 29, 23 to 25, and below 23. hide()
      // and setSystemBarsBehavior() are then called on whichever one applies.
      if (Build.VERSION.SDK_INT >= 30) {
         controller = new WindowInsetsControllerCompat(mWindow, contentView);
      } else if (Build.VERSION.SDK_INT >= 26) {
         controller = new WindowInsetsControllerCompat(mWindow, contentView);
      } else if (Build.VERSION.SDK_INT >= 23) {
         controller = new WindowInsetsControllerCompat(mWindow, contentView);
      } else {
         controller = new WindowInsetsControllerCompat(mWindow, contentView);
      }
      // Status and navigation bars are hidden, and BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE lets an
      // edge swipe show them briefly without undoing the hide. Running this in onResume reapplies
      // it after the user leaves and returns.
      controller.hide(WindowInsetsCompat.Type.systemBars());
      controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
   }
}
