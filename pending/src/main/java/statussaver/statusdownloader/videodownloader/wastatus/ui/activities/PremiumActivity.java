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
import app.billing.BillingManager;
import app.config.AdConfig;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.TextViewSetter;
import app.listeners.PremiumBillingListener;
import app.listeners.SwitchClickListener;
import app.utils.CoroutineUtils;

import bc.j_2;

import java.util.List;

import p0.k0_2;
import p0.l0_2;
import p0.n0_2;
import p0.o0_2;
import p0.p0_2;
import p0.q0_2;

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
   public boolean fromSplash;
   
   /**
    * When opened from the splash, back marks the splash as shown and continues to a main screen
    * flagged "fromSplash". Otherwise it just closes.
    */
   @Override public void onBackPressed() {
      super.onBackPressed();
      
      if (fromSplash) {
         AdConfig.setSplashShown(this, true);
         Intent intent;
         
         // Uses the same design choice as the notification redirect: a false flag picks
         // MainActivityB.
         if (!a8.b_2.P){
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
      
      // A missing intent or a missing extra both count as not coming from the splash.
      fromSplash = getIntent() != null && getIntent().getBooleanExtra("fromSplash", false);
      // The subscription-details dialog is built here but not shown. It is handed to setTermsLinks
      // below. Because it is not cancelable, back presses and outside taps do not dismiss it.
      Dialog dialog = new Dialog(this, R.style.CustomAlertDialogDirectMessage);
      dialog.setCancelable(false);
      dialog.setContentView(R.layout.dialog_subscription_details);
      
      TextView priceView = dialog.findViewById(R.id.tv_bullet_3_text);
      j_2.d(priceView, "dialog.findViewById(R.id.tv_bullet_3_text)");
      
      TextView okButton = dialog.findViewById(R.id.tv_okBtn);
      j_2.d(okButton, "dialog.findViewById(R.id.tv_okBtn)");
      
      // Publishes the dialog's price line through a static field of AppUiUtilsKt, so code outside
      // this activity can reach it.
      AppUiUtilsKt.priceListener = new TextViewSetter(priceView);
      
      okButton.setOnClickListener(new SwitchClickListener(dialog, 7));
      dialog.setCancelable(false);
      
      View cancelPremiumView = findViewById(R.id.iv_cancel_btn);
      j_2.d(cancelPremiumView, "findViewById(R.id.iv_cancel_btn)");
      backPremiumView = (ImageView) cancelPremiumView;
      
      View btnGetPremiumView = findViewById(R.id.btnGetPremium);
      j_2.d(btnGetPremiumView, "findViewById(R.id.btnGetPremium)");
      subscribeButton = (Button) btnGetPremiumView;
      
      View tvPrivacyView = findViewById(R.id.tv_privacy);
      j_2.d(tvPrivacyView, "findViewById(R.id.tv_privacy)");
      privacyText = (TextView) tvPrivacyView;
      
      View tvPremiumTitleView = findViewById(R.id.tv_premium_title);
      j_2.d(tvPremiumTitleView, "findViewById(R.id.tv_premium_title)");
      titleText = (TextView) tvPremiumTitleView;
      
      View tvNewPriceView = findViewById(R.id.tv_new_price);
      j_2.d(tvNewPriceView, "findViewById(R.id.tv_new_price)");
      priceText = (TextView) tvNewPriceView;
      
      TextView premiumTitle = titleText;
      if (premiumTitle == null) {
         j_2.j("tvTitle");
         throw null;
      }
      // A TextView with marquee ellipsizing only scrolls while it is selected.
      premiumTitle.setSelected(true);
      
      View backPremiumBtn = backPremiumView;
      if (backPremiumBtn == null) {
         j_2.j("ivBackPremium");
         throw null;
      }
      backPremiumBtn.setOnClickListener(new SwitchClickListener(this, 1));
      
      TextView privacyPolicyView = privacyText;
      if (privacyPolicyView == null) {
         j_2.j("tvPrivacyPolicy");
         throw null;
      }
      
      AppUiUtilsKt.setTermsLinks(privacyPolicyView, dialog);
      
      Animation purchaseAnim = AnimationUtils.loadAnimation(this, R.anim.purchase_btn_anim);
      View subscribeBtnView = subscribeButton;
      if (subscribeBtnView == null) {
         j_2.j("btnSubscribe");
         throw null;
      }
      
      subscribeBtnView.startAnimation(purchaseAnim);
      // There is one one-time product plus two subscriptions, yearly and monthly. All ids come
      // from string resources, so changing a resource changes which product is queried.
      List inAppSkus = CoroutineUtils.singleItemList(getString(R.string.in_app_key));
      List subSkus = CoroutineUtils.arrayToList(new String[]{
              getString(R.string.in_app_key_yearly),
              getString(R.string.in_app_key_monthly)
      });
      // Purchase results arrive through PremiumBillingListener. The manager is kept alive only by
      // the subscribe button's listener.
      BillingManager billingManager = new BillingManager(this, inAppSkus, subSkus);
      
      billingManager.setListener(new PremiumBillingListener(this));
      
      View subscribeClickView = subscribeButton;
      if (subscribeClickView == null) {
         j_2.j("btnSubscribe");
         throw null;
      }
      
      subscribeClickView.setOnClickListener(new DialogActionClickListener(this, 4, billingManager));
   }
   
   /**
    * Runs on every resume, not once in onCreate, so the window setup is reapplied each time the
    * screen returns to the foreground.
    */
   @Override public void onResume() {
      super.onResume();
      
      Window window = getWindow();
      // API 30 and up take a separate path, and false is passed on both paths.
      if (Build.VERSION.SDK_INT >= 30) {
         l0_2.a(window, false);
      } else {
         k0_2.a(window, false);
      }
      
      Window mWindow = getWindow();
      View decorView = getWindow().getDecorView();
      decorView.findViewById(android.R.id.content);
      
      a8.b_2 controller;
      // The controller is picked by API level: 30 and up, 26 to 29, 23 to 25, and below 23. v()
      // and Q() are then called on whichever one applies.
      if (Build.VERSION.SDK_INT >= 30) {
         controller = new q0_2(mWindow);
      } else if (Build.VERSION.SDK_INT >= 26) {
         controller = new p0_2(mWindow);
      } else if (Build.VERSION.SDK_INT >= 23) {
         controller = new o0_2(mWindow);
      } else {
         controller = new n0_2(mWindow);
      }
      controller.v();
      controller.Q();
   }
}
