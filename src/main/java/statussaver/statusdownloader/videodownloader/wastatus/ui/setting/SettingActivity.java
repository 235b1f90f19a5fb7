/*
 * Runs the settings screen: onCreate binds the views, attaches an action object to each row, shows
 * values read from the "status_saver" SharedPreferences in the switches and labels, and stores
 * four callbacks in static fields of AppUiUtilsKt and StatusActions, which onDestroy sets back to
 * null. requestNotificationPermission asks for POST_NOTIFICATIONS through Permissions.check and
 * hands the outcome to ConsentDialogCallback. onActivityResult reacts to request code 12356: it
 * turns a switch on, writes the "notification" preference, starts the status service and closes
 * the permission bottom sheet. The callbacks and listeners read the public view fields, so they
 * rely on onCreate having run first.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ads2.BaseAdActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.Permissions;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.ConsentManager;
import app.dialogs.StatusActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.listeners.ActionClickListener;
import app.listeners.DispatchClickListener;
import permissions.PermissionChecker;
import app.ads.PreferencesWrapper;
import settings.AutoSaveToggleListener;
import settings.ConditionalLoadAction;
import settings.ConsentDialogCallback;
import settings.HidePremiumAction;
import settings.HideRateUsAction;
import settings.NewStatusToggleListener;
import settings.NoOpAction;
import settings.OpenLanguageAction;
import settings.OpenPremiumAction;
import settings.OpenPrivacyPolicyAction;
import settings.OpenTermsAction;
import settings.ReviewPromptAction;
import settings.ShareAppAction;
import settings.ShowDialogAction;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import parcel.Analytics;

/**
 * The two notification switches are looked up without a null check, so they may stay null. Every
 * other view field is checked while onCreate binds it and is non-null afterwards. The fields are
 * public so that listener and callback objects holding this activity can reach them.
 */
public final class SettingActivity extends BaseAdActivity {
    public static final int INITIAL_STATE = 0;
    public Group premiumGroup;
    public ConstraintLayout restartServiceLayout;
    public ConstraintLayout updateConsentLayout;
    public ConstraintLayout privacyLayout;
    public ConstraintLayout termsConditionsLayout;
    public ConstraintLayout languageLayout;
    public ConstraintLayout premiumLayout;
    public ConstraintLayout themeLayout;
    public ConstraintLayout rateUsLayout;
    public ConstraintLayout shareTextLayout;
    public ConstraintLayout feedbackLayout;
    public Switch notifySwitch;
    public Switch autoSaveSwitch;
    /**
     * onActivityResult compares this switch with notifySwitch to choose which switch a granted
     * permission turns on.
     */
    public Switch pendingSwitch;
    /**
     * Created once in onCreate. It stays open until a granted permission result in
     * onActivityResult dismisses it.
     */
    public BottomSheetDialog bottomSheetDialog;
    public ImageView backImage;
    public TextView selectedLanguageText;
    public TextView selectedThemeText;
    public TextView versionText;
    /**
     * Taken from the provider's shared instance in onCreate. Its consent status decides whether
     * the consent row is shown.
     */
    public ConsentManager consentManager;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first keeps the default result dispatch. After that, only request code
        // 12356 is handled, and only while the permission is actually held, so a denial leaves
        // both switches and the stored preference unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12356 && PermissionChecker.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
            Context context = this;
            // Intrinsics.areEqual is a null-safe equals. If pendingSwitch and notifySwitch are
            // both null, this branch still runs: no switch changes, but the preference is written.
            if (Intrinsics.areEqual((Object) pendingSwitch, (Object) this.notifySwitch)) {
                Switch notifySwitchView = this.notifySwitch;
                if (notifySwitchView != null) {
                    notifySwitchView.setChecked(true);
                }
                // PreferencesWrapper is given the application context rather than the activity.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                new PreferencesWrapper(applicationContext).putBoolean("notification", true);
            } else {
                Switch autoSaveSwitchView = this.autoSaveSwitch;
                if (autoSaveSwitchView != null) {
                    autoSaveSwitchView.setChecked(true);
                }
                Context applicationContext2 = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
                new PreferencesWrapper(applicationContext2).putBoolean("notification", true);
            }
            // This runs only on the granted path, after the switch and the preference have been
            // updated.
            StatusActions.startStatusServiceIfEnabled(this);
            BottomSheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
            // The dialog is dismissed only if it exists and is visible, so a sheet that was never
            // shown needs no handling.
            if (bottomSheetDialog2 != null && bottomSheetDialog2.isShowing()) {
                bottomSheetDialog2.dismiss();
            }
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final void onBackPressed() {
        // The activity is finished explicitly before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returning true reports that up-navigation was handled by finishing this screen.
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView((int) R.layout.activity_setting);
        Analytics.logEvent(this, "settings_screen_opened");
        // checkNotNullExpressionValue throws right away if the layout lacks this id, so a missing
        // view stops onCreate at the bind step instead of failing later.
        View findViewById = findViewById(R.id.g_premium);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.g_premium)");
        this.premiumGroup = (Group) findViewById;
        View findViewById2 = findViewById(R.id.iv_back_img_setting);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.iv_back_img_setting)");
        this.backImage = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.cl_privacy_policy);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.cl_privacy_policy)");
        this.privacyLayout = (ConstraintLayout) findViewById3;
        View findViewById4 = findViewById(R.id.cl_terms_conditions);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.cl_terms_conditions)");
        this.termsConditionsLayout = (ConstraintLayout) findViewById4;
        View findViewById5 = findViewById(R.id.cl_premiumLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.cl_premiumLayout)");
        this.premiumLayout = (ConstraintLayout) findViewById5;
        View findViewById6 = findViewById(R.id.cl_shareTextLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.cl_shareTextLayout)");
        this.shareTextLayout = (ConstraintLayout) findViewById6;
        View findViewById7 = findViewById(R.id.cl_feedback_setting);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.cl_feedback_setting)");
        this.feedbackLayout = (ConstraintLayout) findViewById7;
        View findViewById8 = findViewById(R.id.cl_languageLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(R.id.cl_languageLayout)");
        this.languageLayout = (ConstraintLayout) findViewById8;
        View findViewById9 = findViewById(R.id.cl_themeLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(R.id.cl_themeLayout)");
        this.themeLayout = (ConstraintLayout) findViewById9;
        View findViewById10 = findViewById(R.id.cl_rate_us_setting);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "findViewById(R.id.cl_rate_us_setting)");
        this.rateUsLayout = (ConstraintLayout) findViewById10;
        View findViewById11 = findViewById(R.id.cl_update_consent);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "findViewById(R.id.cl_update_consent)");
        this.updateConsentLayout = (ConstraintLayout) findViewById11;
        View findViewById12 = findViewById(R.id.cl_restartServiceLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "findViewById(R.id.cl_restartServiceLayout)");
        this.restartServiceLayout = (ConstraintLayout) findViewById12;
        View findViewById13 = findViewById(R.id.selectedLanguage);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "findViewById(R.id.selectedLanguage)");
        this.selectedLanguageText = (TextView) findViewById13;
        View findViewById14 = findViewById(R.id.selectedTheme);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "findViewById(R.id.selectedTheme)");
        this.selectedThemeText = (TextView) findViewById14;
        View findViewById15 = findViewById(R.id.tv_version);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "findViewById(R.id.tv_version)");
        this.versionText = (TextView) findViewById15;
        // The sheet is built here but not shown. onActivityResult keeps the reference so it can
        // close the sheet once permission is granted.
        this.bottomSheetDialog = StatusActions.createPermissionBottomSheet(this);
        TextView textView = this.versionText;
        // This guard throws UninitializedPropertyAccessException with the given label, so the
        // assignment to null after it is never reached. The same pattern repeats before each later
        // field read.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvVersionName");
            textView = null;
        }
        // The version string resource is formatted with the literal version as its single
        // argument.
        textView.setText(getString(R.string.version, new Object[]{"1.1.5"}));
        ImageView imageView = this.backImage;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backImg");
            imageView = null;
        }
        // The shared click listener receives code 10 and this activity as its target.
        imageView.setOnClickListener(new ActionClickListener(10, this));
        // Premium users never see the premium group. For everyone else it keeps the visibility set
        // in the layout.
        if (Analytics.isPremiumUser(this)) {
            Group group = this.premiumGroup;
            if (group == null) {
                Intrinsics.throwUninitializedPropertyAccessException("groupPremium");
                group = null;
            }
            group.setVisibility(View.GONE);
        }
        ConstraintLayout constraintLayout = this.languageLayout;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("language");
            constraintLayout = null;
        }
        // Each row gets its own action object that holds this activity, so the click logic lives
        // in those classes.
        AppUiUtilsKt.setClickAction(constraintLayout, new OpenLanguageAction(this));
        ConstraintLayout constraintLayout2 = this.themeLayout;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTheme");
            constraintLayout2 = null;
        }
        AppUiUtilsKt.setClickAction(constraintLayout2, new ShowDialogAction(this));
        ConstraintLayout constraintLayout3 = this.privacyLayout;
        if (constraintLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacy");
            constraintLayout3 = null;
        }
        AppUiUtilsKt.setClickAction(constraintLayout3, new OpenPrivacyPolicyAction(this));
        boolean emptySuffix = true;
        this.consentManager = ConsentManager.provider.getInstance((Context) this);
        // The consent row becomes visible only when the consent status equals 3 and the user is
        // not premium. Otherwise it keeps its layout visibility.
        if (this.consentManager.consentInformation.getConsentStatus() == 3 && !Analytics.isPremiumUser(this)) {
            ConstraintLayout constraintLayout4 = this.updateConsentLayout;
            if (constraintLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clUpdateConsent");
                constraintLayout4 = null;
            }
            constraintLayout4.setVisibility(View.VISIBLE);
        }
        ConstraintLayout constraintLayout5 = this.updateConsentLayout;
        if (constraintLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clUpdateConsent");
            constraintLayout5 = null;
        }
        // The click action is attached even when the row stays hidden.
        AppUiUtilsKt.setClickAction(constraintLayout5, new ConditionalLoadAction(this));
        ConstraintLayout constraintLayout6 = this.termsConditionsLayout;
        if (constraintLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clTermsConditions");
            constraintLayout6 = null;
        }
        AppUiUtilsKt.setClickAction(constraintLayout6, new OpenTermsAction(this));
        Context context = this;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // Mode 0 is Context.MODE_PRIVATE. The same "status_saver" file is read again below for the
        // switches and the language.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
        // Once the user has rated from the exit flow, the rate row is hidden. With the default
        // false it stays visible.
        if (sharedPreferences.getBoolean("is_rated_once_from_exit", false)) {
            ConstraintLayout constraintLayout7 = this.rateUsLayout;
            if (constraintLayout7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateUsSetting");
                constraintLayout7 = null;
            }
            constraintLayout7.setVisibility(View.GONE);
        }
        // This static callback holds this activity until onDestroy clears it.
        AppUiUtilsKt.onRestoreDone = new HideRateUsAction(this);
        ConstraintLayout constraintLayout8 = this.rateUsLayout;
        if (constraintLayout8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateUsSetting");
            constraintLayout8 = null;
        }
        AppUiUtilsKt.setClickAction(constraintLayout8, new ReviewPromptAction(this));
        ConstraintLayout constraintLayout9 = this.feedbackLayout;
        if (constraintLayout9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clFeedback");
            constraintLayout9 = null;
        }
        AppUiUtilsKt.setClickAction(constraintLayout9, NoOpAction.INSTANCE);
        ConstraintLayout constraintLayout10 = this.shareTextLayout;
        if (constraintLayout10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareText");
            constraintLayout10 = null;
        }
        AppUiUtilsKt.setClickAction(constraintLayout10, new ShareAppAction(this));
        ((TextView) findViewById(R.id.path_name)).setText("/storage/emulated/0/Download/StatusSaverPlay/");
        // No null check is made here. Every later use of notifySwitch is guarded instead.
        this.notifySwitch = (Switch) findViewById(R.id.new_notify_check);
        // Another static callback referencing this activity, cleared in onDestroy.
        StatusActions.onBack = new HidePremiumAction(this);
        ConstraintLayout constraintLayout11 = this.premiumLayout;
        if (constraintLayout11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("removeAds");
            constraintLayout11 = null;
        }
        AppUiUtilsKt.setClickAction(constraintLayout11, new OpenPremiumAction(this));
        // The stored "notification" flag, defaulting to false, sets the initial state before any
        // listener is attached. That way the initial setChecked does not trigger the toggle
        // handling.
        Switch notifySwitchView = this.notifySwitch;
        if (notifySwitchView != null) {
            Context applicationContext2 = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
            SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
            notifySwitchView.setChecked(sharedPreferences2.getBoolean("notification", false));
        }
        Switch autoSaveSwitchView = (Switch) findViewById(R.id.auto_save_check);
        this.autoSaveSwitch = autoSaveSwitchView;
        if (autoSaveSwitchView != null) {
            Context applicationContext3 = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext3, "context.applicationContext");
            SharedPreferences sharedPreferences3 = applicationContext3.getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences3, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
            autoSaveSwitchView.setChecked(sharedPreferences3.getBoolean("auto_save", false));
        }
        Switch notifyToggle = this.notifySwitch;
        if (notifyToggle != null) {
            // This is attached only after both switches have their stored state, so the initial
            // setChecked calls on either switch never reach it.
            notifyToggle.setOnCheckedChangeListener(new NewStatusToggleListener(this));
        }

        // Unchecks both switches
        final class ResetSwitchesAction extends Lambda<Unit> implements Function0<Unit> {
            ResetSwitchesAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                // Both switch listeners are attached by the end of onCreate, so unchecking a
                // switch that was on also runs its listener. Unchecking a switch that is already
                // off does nothing.
                Switch autoSave = SettingActivity.this.autoSaveSwitch;
                if (autoSave != null) {
                    autoSave.setChecked(false);
                }
                Switch notify = SettingActivity.this.notifySwitch;
                if (notify != null) {
                    notify.setChecked(false);
                }
                return Unit.INSTANCE;
            }
        }
        // AppUiUtilsKt decides when to call this. onDestroy clears it.
        AppUiUtilsKt.onRatingShown = new ResetSwitchesAction();
        ConstraintLayout constraintLayout12 = this.restartServiceLayout;
        if (constraintLayout12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clRestartService");
            constraintLayout12 = null;
        }
        // The restart row uses the shared dispatch listener with code 5 rather than an action
        // object.
        constraintLayout12.setOnClickListener(new DispatchClickListener(5, this));
        Switch autoSaveToggle = this.autoSaveSwitch;
        if (autoSaveToggle != null) {
            // As with the notification switch, the listener comes after the stored "auto_save"
            // state is applied.
            autoSaveToggle.setOnCheckedChangeListener(new AutoSaveToggleListener(this));
        }
        TextView textView2 = this.selectedThemeText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedThemeText");
            textView2 = null;
        }
        // The theme label is filled once here. The callback below refills it whenever the theme
        // changes while the screen is alive.
        AppUiUtilsKt.setThemeLabel(this, textView2);

        // Refreshes the theme label
        final class RefreshThemeAction extends Lambda<Unit> implements Function0<Unit> {
            RefreshThemeAction() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                // This reads the field at call time, so it needs onCreate to have bound the label.
                SettingActivity activity = SettingActivity.this;
                TextView themeText = activity.selectedThemeText;
                if (themeText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedThemeText");
                    themeText = null;
                }
                AppUiUtilsKt.setThemeLabel(activity, themeText);
                return Unit.INSTANCE;
            }
        }
        AppUiUtilsKt.onThemeChanged = new RefreshThemeAction();
        // Any exception in the language lookup, such as a stored index beyond the option list, is
        // swallowed. The label then keeps its layout text.
        try {
            Context applicationContext4 = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext4, "context.applicationContext");
            SharedPreferences sharedPreferences4 = applicationContext4.getSharedPreferences("status_saver", 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences4, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
            // The stored value is an index into the language options, defaulting to 0 when nothing
            // is saved.
            int i = sharedPreferences4.getInt("dl_language", 0);
            if (i >= 0) {
                String str = AppUiUtilsKt.getLanguageOptions().get(i).name;
                String str2 = AppUiUtilsKt.getLanguageOptions().get(i).localName;
                // emptySuffix starts true and turns false only when the option has a non-empty
                // local name.
                if (!Intrinsics.areEqual(str2, "")) {
                    emptySuffix = false;
                }
                if (emptySuffix) {
                    TextView textView3 = this.selectedLanguageText;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedLanguageText");
                        textView3 = null;
                    }
                    // String.valueOf turns a null name into the text "null" instead of throwing.
                    textView3.setText(String.valueOf(str));
                    return;
                }
                TextView textView4 = this.selectedLanguageText;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedLanguageText");
                    textView4 = null;
                }
                // For example, an option with name "A" and local name "B" shows as "A B", joined
                // by one space.
                textView4.setText(str + ' ' + str2);
                return;
            }
            TextView textView5 = this.selectedLanguageText;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedLanguageText");
                textView5 = null;
            }
            // Only a negative stored index reaches this line, and it shows the fixed label
            // "Default".
            textView5.setText("Default");
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Calling super first keeps the normal teardown.
        Analytics.logEvent(this, "settings_destroyed");
        // Setting all four static callbacks to null drops their references to this activity, so
        // nothing calls into it after it is destroyed.
        AppUiUtilsKt.onRatingShown = null;
        StatusActions.onBack = null;
        AppUiUtilsKt.onThemeChanged = null;
        AppUiUtilsKt.onRestoreDone = null;
    }

    public static void requestNotificationPermission(SettingActivity settingActivity, SettingActivity callbackActivity, boolean firstOption, boolean secondOption, int mask) {
        // Set bits in mask mark arguments left at their defaults
        int mode = (mask & 2) != 0 ? 0 : 1;
        boolean first = (mask & 4) != 0 ? false : firstOption;
        boolean second = (mask & 8) != 0 ? false : secondOption;
        // No rationale text or options are given. ConsentDialogCallback receives the derived mode,
        // both activities and the two flags, and handles the grant or denial.
        Permissions.check(settingActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, null, null, new ConsentDialogCallback(mode, callbackActivity, settingActivity, first, second));
    }
}
