/*
 * Click handler whose action code picks one of three behaviours. Any code other than 0 or 1 acts
 * on the visible fragment: the saved list opens the delete dialog, while the live list logs a save
 * event and calls copyStatusFiles. Code 1 forwards notifyActivity with 1, and code 0 starts the
 * settings screen for a result.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import parcel.Analytics;
import app.livestatus.LiveStatusFragment;
import fragments.StatusListFragment;

import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.ui.main.MainActivityA;
import statussaver.statusdownloader.videodownloader.wastatus.ui.setting.SettingActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivityA activity;

    public SettingsClickListener(MainActivityA activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivityA activity = this.activity;
        switch (action) {
            default: {
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Object fragment = activity.getCurrentActiveFragment();
                // With no active fragment, or one of another type, the click does nothing.
                if (fragment != null) {
                    if (fragment instanceof StatusListFragment) {
                        try {
                            // Exceptions from building or showing the dialog are printed and not
                            // rethrown, so the click does not crash the activity.
                            activity.showDeleteDialog();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else if (fragment instanceof LiveStatusFragment) {
                        LiveStatusFragment instance = (LiveStatusFragment) fragment;
                        Context context = activity;
                        Analytics.logEvent(context, "status_saved");
                        instance.copyStatusFiles();
                    }
                }
                return;
            }
            case 1: {
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainActivityA.notifyActivity(activity, 1);
                return;
            }
            case 0: {
                int initialPosition = MainActivityA.initialPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent((Context) activity, SettingActivity.class);
                // Request code 1 is the value the activity's result handler receives when the
                // settings screen finishes.
                activity.startActivityForResult(intent, 1);
            }
        }
    }
}
