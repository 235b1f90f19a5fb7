/*
 * Click handler whose behaviour is fixed by the action code it was built with. Code 1 toggles
 * select-all on the visible status list: it flips the fragment's flag and pushes the new selected
 * count and the icon state to the host activity. Code 0 launches the app whose package matches the
 * activity's current app type. Any other code requests storage access, and only when no base
 * document URI has been saved.
 */
package app.main;

import android.content.Context;
import android.view.View;

import app.adapters.StatusAdapter;
import app.livestatus.LiveStatusFragment;
import fragments.StatusListFragment;
import app.dialogs.StatusActions;

import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

public final class SelectToggleClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivityA activity;

    public SelectToggleClickListener(MainActivityA activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivityA activity = this.activity;
        // Stays false unless a select-all branch below sets it, and is then written back as the
        // fragment's new toggle state.
        boolean selected = false;
        switch (action) {
            default: {
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
                // Reads the saved base document URI from the private status_saver preferences; the
                // empty default and a stored null both count as absent.
                String baseDocUri = context.getSharedPreferences("status_saver", 0)
                        .getString("WA_BASE_DOC_URI", "");
                boolean noBaseDocUri = baseDocUri == null || baseDocUri.length() == 0;
                // When a URI is already saved this branch does nothing, unlike the default branch
                // of MainActionClickListener, which then opens the notification-listener settings.
                if (noBaseDocUri) {
                    StatusActions.requestStorageAccess(activity);
                }
                return;
            }
            case 1: {
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null fragment, or one of neither list type, leaves the selection untouched.
                Object fragment = activity.getCurrentActiveFragment();
                if (fragment != null) {
                    if (fragment instanceof StatusListFragment) {
                        StatusListFragment instance = (StatusListFragment) fragment;
                        // hasLoaded serves as the toggle here: when true this click deselects
                        // every item, and when false it selects them all.
                        if (instance.hasLoaded) {
                            if (instance.statusAdapter != null) {
                                StatusAdapter statusAdapter = instance.statusAdapter;
                                statusAdapter.selectAll(false);
                            }
                            // The host comes from the fragment's mContext; if that lateinit
                            // property was never set, UninitializedPropertyAccessException is
                            // thrown before any UI update.
                            MainActivityA hostActivity = (MainActivityA) instance.mContext;
                            if (hostActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            StatusAdapter statusAdapter = instance.statusAdapter;
                            // Counted after selectAll has run, so the text shows the new total,
                            // for example "0" after deselecting; with no adapter it becomes the
                            // string "null".
                            String selectedCount = String.valueOf(
                                    statusAdapter != null ? Integer.valueOf(statusAdapter.getSelectedItems().size()) : null);
                            hostActivity.setFirstSelectionText(selectedCount);
                            // Receives hasLoaded before the flip at the end of this branch, so the
                            // value passed here is true.
                            hostActivity.setSelectAllIcon(instance.hasLoaded);
                        } else {
                            if (instance.statusAdapter != null) {
                                StatusAdapter statusAdapter = instance.statusAdapter;
                                statusAdapter.selectAll(true);
                            }
                            MainActivityA hostActivity = (MainActivityA) instance.mContext;
                            if (hostActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            StatusAdapter statusAdapter = instance.statusAdapter;
                            String selectedCount = String.valueOf(
                                    statusAdapter != null ? Integer.valueOf(statusAdapter.getSelectedItems().size()) : null);
                            hostActivity.setFirstSelectionText(selectedCount);
                            // Here the icon receives false, the value from before the flip, just
                            // after every item was selected.
                            hostActivity.setSelectAllIcon(instance.hasLoaded);
                            selected = true;
                        }
                        // Written last: true after selecting all and false after clearing, so the
                        // next click takes the opposite branch.
                        instance.hasLoaded = selected;
                    } else if (fragment instanceof LiveStatusFragment) {
                        LiveStatusFragment instance = (LiveStatusFragment) fragment;
                        // The same toggle for the live status list, which uses isLoaded as its
                        // flag and its own adapter type.
                        if (instance.isLoaded) {
                            if (instance.statusAdapter != null) {
                                app.livestatus.StatusAdapter statusAdapter = instance.statusAdapter;
                                statusAdapter.selectAll(false);
                            }
                            MainActivityA hostActivity = (MainActivityA) instance.mContext;
                            if (hostActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            app.livestatus.StatusAdapter statusAdapter = instance.statusAdapter;
                            String selectedCount = String.valueOf(
                                    statusAdapter != null ? Integer.valueOf(statusAdapter.getSelectedItems().size()) : null);
                            hostActivity.setFirstSelectionText(selectedCount);
                            hostActivity.setSelectAllIcon(instance.isLoaded);
                        } else {
                            if (instance.statusAdapter != null) {
                                app.livestatus.StatusAdapter statusAdapter = instance.statusAdapter;
                                statusAdapter.selectAll(true);
                            }
                            MainActivityA hostActivity = (MainActivityA) instance.mContext;
                            if (hostActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            app.livestatus.StatusAdapter statusAdapter = instance.statusAdapter;
                            String selectedCount = String.valueOf(
                                    statusAdapter != null ? Integer.valueOf(statusAdapter.getSelectedItems().size()) : null);
                            hostActivity.setFirstSelectionText(selectedCount);
                            hostActivity.setSelectAllIcon(instance.isLoaded);
                            selected = true;
                        }
                        // Written after the icon update, in the same order as the saved-list
                        // branch, so setSelectAllIcon again receives the old value.
                        instance.isLoaded = selected;
                    }
                }
                return;
            }
            case 0: {
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null app type throws NullPointerException at the enum switch; app types other
                // than the three listed launch nothing.
                StatuesAppType statuesAppType = activity.currentAppType;
                switch (statuesAppType) {
                    case GB_WHATSAPP:
                        // The package literal decides which app the helper launches; an app type
                        // added later needs its own case here.
                        StatusActions.launchAppIfInstalledHome(activity, "com.gbwhatsapp", activity.getBinding());
                        break;
                    case BUSINESS_WA:
                        StatusActions.launchAppIfInstalledHome(activity, "com.whatsapp.w4b", activity.getBinding());
                        break;
                    case WHATSAPP:
                        StatusActions.launchAppIfInstalledHome(activity, "com.whatsapp", activity.getBinding());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
