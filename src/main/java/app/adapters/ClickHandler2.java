/*
 * Runs one of ten screen-specific click actions, or a default snackbar dismissal, from a single
 * View.OnClickListener class. The constructor pairs an action number with the object that action
 * works on. onClick switches on that number, casts target to the matching screen type and works
 * directly through that screen's public fields, such as its binding, context and dialog. Depending
 * on the case, an action opens another app or a system settings screen, stores an autostart flag
 * in shared preferences, or builds and shows a dialog. When a field an action needs is null, most
 * actions throw UninitializedPropertyAccessException rather than carrying on.
 */
package app.adapters;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import ads.AdConfig;
import app.dialogs.AppUiUtilsKt;
import app.dialogs.StatusActions;
import app.livestatus.EmptyAction;
import app.livestatus.RecoverChatFragment;
import app.livestatus.SavedStatusesFragment;
import app.listeners.MultiClickListener;
import app.statusui.DialogKeyListener;
import app.statusui.LiveStatusFragment2;
import app.statusui.StatusViewerFragment;
import app.ui.binding.BaseRecoverChatsBinding;
import app.ui.binding.LayoutViewHolder;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.MainActivityBinding2;
import app.ui.binding.StatusFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import parcel.Analytics;
import kotlin.text.StringsKt;

import java.util.List;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.DirectMessageActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.activities.StylishFontsActivity;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.StylishFontFragment;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.newvarient.MainActivityB;
import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

// Shared click listener; actionId selects the screen action to run on target.
public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the case in onClick. It must agree with target's runtime type, because every case
     * casts target without checking, and a mismatch ends in ClassCastException.
     */
    public final int actionId;

    /**
     * The screen, adapter or Snackbar that the chosen action works on; which class it must be is
     * fixed by actionId.
     */
    public final Object target;

    public ClickHandler2(int id, Object target2) {
        this.actionId = id;
        this.target = target2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            // Camera tile: runs the adapter's onCameraClick callback if one is set; with no
            // callback the click does nothing.
            case 0:
                FeedbackImageAdapter feedbackImageAdapter = (FeedbackImageAdapter) this.target;
                // checkNotNullParameter throws if target was null, so a null target fails here
                // rather than deeper inside the action.
                Intrinsics.checkNotNullParameter(feedbackImageAdapter, "this$0");
                Function0<Unit> function0 = feedbackImageAdapter.onCameraClick;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            // Send button: hides the keyboard, then builds a send link from the selected country's
            // phone code, the typed number and the typed message.
            case 1:
                DirectMessageActivity directMessageActivity = (DirectMessageActivity) this.target;
                int i2 = DirectMessageActivity.MODE_NONE;
                Intrinsics.checkNotNullParameter(directMessageActivity, "this$0");
                AppUiUtilsKt.hideKeyboard(directMessageActivity, directMessageActivity);
                LayoutViewHolder layoutViewHolder = directMessageActivity.binding;
                if (layoutViewHolder != null) {
                    // Message and number are taken exactly as typed; nothing here trims them or
                    // strips separators.
                    String messageText = layoutViewHolder.messageInput.getText().toString();
                    String countryPhoneCode = directMessageActivity.selectedCountry.getCountryPhoneCode();
                    LayoutViewHolder layoutViewHolder2 = directMessageActivity.binding;
                    if (layoutViewHolder2 != null) {
                        String phoneNumber = layoutViewHolder2.searchInput.getText().toString();
                        // The phone parameter is the code and the number joined with nothing
                        // between them. The message goes through Uri.encode so spaces and symbols
                        // such as & cannot break the query. Example: code "91", number
                        // "9876543210" and message "hi there" give phone=919876543210 and
                        // text=hi%20there.
                        StringBuilder sb = new StringBuilder();
                        sb.append("http://wa.me/send?phone=");
                        sb.append(countryPhoneCode + phoneNumber);
                        sb.append("&text=");
                        sb.append(Uri.encode(messageText));
                        String sb2 = sb.toString();
                        // validatePhone sees only the typed number, without the country code. When
                        // it fails, the click ends here; when it passes, the link goes to
                        // showSendDialog with mode 2 and the business app label.
                        if (directMessageActivity.validatePhone(phoneNumber)) {
                            String string = directMessageActivity.getString(R.string.whatsapp_business);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.whatsapp_business)");
                            directMessageActivity.showSendDialog(2, directMessageActivity, string, sb2);
                            return;
                        }
                        return;
                    }
                    // throwUninitializedPropertyAccessException always throws; the throw null
                    // after it only closes the branch for Java's flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentBinding");
                throw null;
            // Clear button: empties the font screen's text input.
            case 2:
                StylishFontsActivity stylishFontsActivity = (StylishFontsActivity) this.target;
                int i3 = StylishFontsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(stylishFontsActivity, "this$0");
                stylishFontsActivity.getBinding().textInput.setText("");
                return;
            // Autostart prompt: first calls AdConfig.setEnabled(context, false), then tries to
            // open the device maker's own autostart settings screen. Afterwards it records the
            // choice and hides the prompt, whether or not a screen was opened.
            case 3:
                RecoverChatFragment recoverChatFragment2 = (RecoverChatFragment) this.target;
                Context context = recoverChatFragment2.mContext;
                // mContext must be set here; if it is null the click throws before any settings
                // screen or preference is touched.
                if (context != null) {
                    AdConfig.setEnabled(context, false);
                    try {
                        Intent intent = new Intent();
                        String str = Build.MANUFACTURER;
                        // Build.MANUFACTURER is matched case-insensitively against five names,
                        // each mapped to an explicit component. For any other manufacturer the
                        // intent is left without a component.
                        if (StringsKt.equals("xiaomi", str, true)) {
                            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                        } else if (StringsKt.equals("oppo", str, true)) {
                            intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                        } else if (StringsKt.equals("vivo", str, true)) {
                            intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                        } else if (StringsKt.equals("Letv", str, true)) {
                            intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                        } else if (StringsKt.equals("Honor", str, true)) {
                            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                        }
                        Context context2 = recoverChatFragment2.mContext;
                        if (context2 != null) {
                            // The activity starts only when the package manager resolves at least
                            // one activity for the intent. Starting a component the device does
                            // not have would throw instead.
                            List<ResolveInfo> queryIntentActivities = context2.getPackageManager().queryIntentActivities(intent, 65536);
                            Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "mContext.packageManager.\u2026LT_ONLY\n                )");
                            // startActivity goes through the fragment, which must be attached to a
                            // host; any exception from it is caught below like the others.
                            if (queryIntentActivities.size() > 0) {
                                recoverChatFragment2.startActivity(intent);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    } catch (Exception e) {
                        // Any exception while resolving or starting is logged and swallowed, so
                        // the preference below is still written.
                        Log.e("exc", e.toString());
                    }
                    Context context3 = recoverChatFragment2.mContext;
                    if (context3 != null) {
                        Context applicationContext = context3.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                        // Preferences come from the application context under the name
                        // "status_saver". apply() writes asynchronously, and the autostart flag is
                        // set to true whether or not a settings screen actually opened.
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("status_saver", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                        sharedPreferences.edit().putBoolean("autostart", true).apply();
                        BaseRecoverChatsBinding baseRecoverChatsBinding = recoverChatFragment2.binding;
                        if (baseRecoverChatsBinding != null) {
                            baseRecoverChatsBinding.allowAutostartLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            // How-to or open-app button: the button's current text decides which of these two
            // modes runs, so whatever sets that text also picks the branch.
            case 4:
                SavedStatusesFragment savedStatusesFragment = (SavedStatusesFragment) this.target;
                int i4 = SavedStatusesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(savedStatusesFragment, "this$0");
                // The text is compared with the localized how_to_use string, so the check follows
                // the device language.
                if (Intrinsics.areEqual(savedStatusesFragment.getMainBinding().howToButton.getText(), savedStatusesFragment.getString(R.string.how_to_use))) {
                    EmptyAction emptyAction = EmptyAction.INSTANCE;
                    Context context4 = savedStatusesFragment.mContext;
                    if (context4 != null) {
                        StatusActions.createHowToUseDialog(context4, emptyAction).show();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    Context context5 = savedStatusesFragment.mContext;
                    if (context5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    // In this branch mContext must be a MainActivityA, or the cast throws
                    // ClassCastException. That activity's binding is handed to the launcher.
                    MainActivityBinding2 mainActivityBinding2 = ((MainActivityA) context5).getBinding();
                    // statusAppType picks one of three package names for launchAppIfInstalledHome.
                    // Switching on the enum needs it to be non-null, and any other type leaves the
                    // click without effect.
                    switch (savedStatusesFragment.statusAppType) {
                        case WHATSAPP: {
                            Context context6 = savedStatusesFragment.mContext;
                            if (context6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            StatusActions.launchAppIfInstalledHome(context6, "com.whatsapp", mainActivityBinding2);
                            break;
                        }
                        case BUSINESS_WA: {
                            Context context7 = savedStatusesFragment.mContext;
                            if (context7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            StatusActions.launchAppIfInstalledHome(context7, "com.whatsapp.w4b", mainActivityBinding2);
                            break;
                        }
                        case GB_WHATSAPP: {
                            Context context8 = savedStatusesFragment.mContext;
                            if (context8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            StatusActions.launchAppIfInstalledHome(context8, "com.gbwhatsapp", mainActivityBinding2);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            // Floating button on the font screen: logs an analytics event only when the context is
            // set, then starts DirectMessageActivity using that same context field.
            case 5:
                StylishFontFragment stylishFontFragment = (StylishFontFragment) this.target;
                int i5 = StylishFontFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(stylishFontFragment, "this$0");
                Context context9 = stylishFontFragment.context;
                if (context9 != null) {
                    Analytics.logEvent(context9, "font_dm_floating_btn_clicked");
                }
                Context context10 = stylishFontFragment.context;
                stylishFontFragment.startActivity(new Intent(context10, DirectMessageActivity.class));
                return;
            // Open-app button on the live status screen.
            case 6:
                LiveStatusFragment2 liveStatusFragment2 = (LiveStatusFragment2) this.target;
                int i6 = LiveStatusFragment2.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(liveStatusFragment2, "this$0");
                // A context of any other activity type, or a null context, yields null here, and
                // the click does nothing; a null statusType is skipped the same way.
                MainActivityB mainActivityB = liveStatusFragment2.context instanceof MainActivityB ? (MainActivityB) liveStatusFragment2.context : null;
                if (mainActivityB != null) {
                    MainActivityBinding mainActivityBBinding = mainActivityB.getBinding();
                    StatuesAppType statusAppType4 = liveStatusFragment2.statusType;
                    if (statusAppType4 != null) {
                        // Same three-way package choice as case 4, but through
                        // launchAppIfInstalled with the MainActivityB binding; each launch also
                        // needs a non-null context.
                        switch (statusAppType4) {
                            case WHATSAPP: {
                                Context context11 = liveStatusFragment2.context;
                                if (context11 != null) {
                                    StatusActions.launchAppIfInstalled(context11, "com.whatsapp", mainActivityBBinding);
                                }
                                break;
                            }
                            case BUSINESS_WA: {
                                Context context12 = liveStatusFragment2.context;
                                if (context12 != null) {
                                    StatusActions.launchAppIfInstalled(context12, "com.whatsapp.w4b", mainActivityBBinding);
                                }
                                break;
                            }
                            case GB_WHATSAPP: {
                                Context context12b = liveStatusFragment2.context;
                                if (context12b != null) {
                                    StatusActions.launchAppIfInstalled(context12b, "com.gbwhatsapp", mainActivityBBinding);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                return;
            // Same autostart flow as case 3, for the RecoverChatFragment in app.statusui, with the
            // same manufacturer mapping, preference key and layout hiding. The two copies are
            // separate, so a change to one does not reach the other.
            case 7:
                app.statusui.RecoverChatFragment recoverChatFragment3 = (app.statusui.RecoverChatFragment) this.target;
                Context context13 = recoverChatFragment3.mContext;
                if (context13 != null) {
                    AdConfig.setEnabled(context13, false);
                    try {
                        Intent intent2 = new Intent();
                        String str2 = Build.MANUFACTURER;
                        if (StringsKt.equals("xiaomi", str2, true)) {
                            intent2.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                        } else if (StringsKt.equals("oppo", str2, true)) {
                            intent2.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                        } else if (StringsKt.equals("vivo", str2, true)) {
                            intent2.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                        } else if (StringsKt.equals("Letv", str2, true)) {
                            intent2.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
                        } else if (StringsKt.equals("Honor", str2, true)) {
                            intent2.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
                        }
                        Context context14 = recoverChatFragment3.mContext;
                        if (context14 != null) {
                            List<ResolveInfo> queryIntentActivities2 = context14.getPackageManager().queryIntentActivities(intent2, 65536);
                            Intrinsics.checkNotNullExpressionValue(queryIntentActivities2, "mContext.packageManager.\u2026LT_ONLY\n                )");
                            if (queryIntentActivities2.size() > 0) {
                                recoverChatFragment3.startActivity(intent2);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    } catch (Exception e2) {
                        Log.e("exc", e2.toString());
                    }
                    Context context15 = recoverChatFragment3.mContext;
                    if (context15 != null) {
                        Context applicationContext2 = context15.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
                        SharedPreferences sharedPreferences2 = applicationContext2.getSharedPreferences("status_saver", 0);
                        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "appContext.getSharedPref\u2026r\", Context.MODE_PRIVATE)");
                        sharedPreferences2.edit().putBoolean("autostart", true).apply();
                        BaseRecoverChatsBinding baseRecoverChatsBinding2 = recoverChatFragment3.binding;
                        if (baseRecoverChatsBinding2 != null) {
                            baseRecoverChatsBinding2.allowAutostartLayout.setVisibility(View.GONE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            // How-to button on the status viewer: acts only while the button shows the how_to_use
            // text and does nothing otherwise. Each click builds a new full-width dialog and
            // stores it in the fragment's dialog field, replacing any earlier one.
            case 8:
                StatusViewerFragment statusViewerFragment = (StatusViewerFragment) this.target;
                int i7 = StatusViewerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(statusViewerFragment, "this$0");
                StatusFragmentBinding statusFragmentBinding = statusViewerFragment.mainStatusBinding;
                // A null mainStatusBinding throws before the button text is read.
                if (statusFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainStatusBinding");
                    throw null;
                } else if (Intrinsics.areEqual(statusFragmentBinding.howToButton.getText(), statusViewerFragment.getString(R.string.how_to_use))) {
                    Context context16 = statusViewerFragment.context;
                    if (context16 != null) {
                        // Every later step reads the dialog back from the fragment field and
                        // null-checks it, so another writer of that field changes what gets
                        // configured.
                        statusViewerFragment.dialog = new Dialog(context16, R.style.FullWidthDialog);
                        Dialog dialog = statusViewerFragment.dialog;
                        if (dialog != null) {
                            // The window feature request comes before setContentView because
                            // Android rejects feature requests once content has been added.
                            dialog.requestWindowFeature(1);
                        }
                        Dialog dialog2 = statusViewerFragment.dialog;
                        if (dialog2 != null) {
                            Window window = dialog2.getWindow();
                            if (window != null) {
                                // Window background, gravity, flags and dim amount are applied
                                // only when getWindow returns a window.
                                window.setBackgroundDrawableResource(17170445);
                            }
                        }
                        Dialog dialog3 = statusViewerFragment.dialog;
                        if (dialog3 != null) {
                            dialog3.setContentView(R.layout.how_to_use_layout);
                        }
                        Dialog dialog4 = statusViewerFragment.dialog;
                        if (dialog4 != null) {
                            Window window2 = dialog4.getWindow();
                            if (window2 != null) {
                                window2.setGravity(17);
                            }
                        }
                        Dialog dialog5 = statusViewerFragment.dialog;
                        if (dialog5 != null) {
                            Window window3 = dialog5.getWindow();
                            if (window3 != null) {
                                window3.addFlags(2);
                            }
                        }
                        Dialog dialog6 = statusViewerFragment.dialog;
                        if (dialog6 != null) {
                            Window window4 = dialog6.getWindow();
                            if (window4 != null) {
                                window4.setDimAmount(0.7f);
                            }
                        }
                        Dialog dialog7 = statusViewerFragment.dialog;
                        if (dialog7 != null) {
                            // The dialog cannot be cancelled by the back key or an outside touch.
                            // Key events go to DialogKeyListener, built with the fragment, and
                            // closing goes through the btn_closed view.
                            dialog7.setCancelable(false);
                        }
                        Dialog dialog8 = statusViewerFragment.dialog;
                        if (dialog8 != null) {
                            dialog8.setOnKeyListener(new DialogKeyListener(statusViewerFragment));
                        }
                        Dialog dialog9 = statusViewerFragment.dialog;
                        TextView textView = dialog9 != null ? (TextView) dialog9.findViewById(R.id.btn_closed) : null;
                        if (textView != null) {
                            // The close view gets a MultiClickListener built with the fragment and
                            // action 10.
                            textView.setOnClickListener(new MultiClickListener(statusViewerFragment, 10));
                        }
                        Dialog dialog10 = statusViewerFragment.dialog;
                        TextView textView2 = dialog10 != null ? (TextView) dialog10.findViewById(R.id.tv_open_whatsapp) : null;
                        Dialog dialog11 = statusViewerFragment.dialog;
                        ImageView imageView = dialog11 != null ? (ImageView) dialog11.findViewById(R.id.openWhatsAppImg) : null;
                        Dialog dialog12 = statusViewerFragment.dialog;
                        ImageView imageView2 = dialog12 != null ? (ImageView) dialog12.findViewById(R.id.iv_viewWantedStatusImg) : null;
                        // The dialog's label and both images are swapped for their business-app
                        // versions. Each lookup may return null if the layout lacks that view, and
                        // null views are skipped.
                        if (textView2 != null) {
                            textView2.setText(statusViewerFragment.getString(R.string.open_whatsapp_business));
                        }
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.open_whatsapp_business);
                        }
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.view_status_whatsapp_business);
                        }
                        Dialog dialog13 = statusViewerFragment.dialog;
                        // The dialog is shown only when it exists, is not already showing, and its
                        // host, cast to MainActivityB, is not finishing. The analytics event is
                        // logged just before show.
                        if (dialog13 != null && !dialog13.isShowing()) {
                            Context context17 = statusViewerFragment.context;
                            if (context17 != null) {
                                if (!((MainActivityB) context17).isFinishing()) {
                                    try {
                                        Context context18 = statusViewerFragment.context;
                                        if (context18 != null) {
                                            Analytics.logEvent(context18, "home_how_to_use_clicked");
                                            dialog13.show();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                        throw null;
                                    } catch (WindowManager.BadTokenException unused) {
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    return;
                }
            // Close action: dismisses the dialog of the SavedStatusesFragment in app.statusui if
            // it is showing; otherwise nothing happens.
            case 9:
                app.statusui.SavedStatusesFragment savedStatusesFragment2 = (app.statusui.SavedStatusesFragment) this.target;
                int i8 = app.statusui.SavedStatusesFragment.NO_OP_FLAG;
                Intrinsics.checkNotNullParameter(savedStatusesFragment2, "this$0");
                Dialog dialog = savedStatusesFragment2.dialog;
                if (dialog != null ? dialog.isShowing() : false) {
                    Dialog dialog2 = savedStatusesFragment2.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every other actionId, including any value outside 0 to 9, treats target as a
                // Snackbar and dismisses it.
                Snackbar snackbar = (Snackbar) this.target;
                Intrinsics.checkNotNullParameter(snackbar, "$snackBar");
                snackbar.dismiss();
                return;
        }
    }
}
