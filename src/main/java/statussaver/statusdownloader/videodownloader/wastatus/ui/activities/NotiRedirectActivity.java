/*
 * Acts as a pass-through screen opened from a notification. It either closes at once, or loads two
 * stored flags into Analytics and forwards to one of the two main activities. It closes itself in
 * both cases.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.AppUiUtilsKt;
import app.utils.CoroutineUtils;
import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;

public final class NotiRedirectActivity extends AppCompatActivity {
   
   @Override public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      
      if (AppUiUtilsKt.isNotificationShown) {
         finish();
      } else {
         Analytics.isAudioTabHidden = CoroutineUtils.getBooleanPref("is_audio_tab_hide");
         Analytics.isNewVariant = CoroutineUtils.getBooleanPref("is_old_design_shown");
         
         // A false isNewVariant, read from the is_old_design_shown preference, opens
         // MainActivityB; true opens MainActivityA.
         if (!Analytics.isNewVariant) {
            startActivity(new Intent(this, MainActivityB.class));
         } else {
            startActivity(new Intent(this, MainActivityA.class));
         }
         finish();
      }
   }
}
