/*
 * Binds the settings screen layout. The public constructor has mapBindings fill a 77-slot array,
 * and the private one casts each slot to its expected view type. It then clears the root's marker
 * tag, registers itself on the root and calls invalidateAll(). The base class exposes no fields,
 * so callers reach these views only through the root, and executeBindings() just clears the dirty
 * flags because nothing is bound to data. hasPendingBindings() and invalidateAll() share
 * mDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class SettingsBinding extends SettingsBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is not listed
     * because it holds the layout root, so numbering starts at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 are the toolbar: its layout, the back image and the title text.
        sViewsWithIds.put(R.id.cl_toolbar_setting_layout, 1);
        sViewsWithIds.put(R.id.iv_back_img_setting, 2);
        sViewsWithIds.put(R.id.tv_toolbar_setting_title_txt, 3);
        // Slots 4 to 10 form the premium block, with a divider at 9 and a ConstraintLayout Group
        // at 10, which sets the visibility of its referenced views together.
        sViewsWithIds.put(R.id.cl_premiumLayout, 4);
        sViewsWithIds.put(R.id.iv_premiumIcon, 5);
        sViewsWithIds.put(R.id.tv_premiumText, 6);
        sViewsWithIds.put(R.id.tv_premiumDescription, 7);
        sViewsWithIds.put(R.id.tv_premium_btn, 8);
        sViewsWithIds.put(R.id.divider_1, 9);
        sViewsWithIds.put(R.id.g_premium, 10);
        // Slots 11 to 40 are the general section: a heading at 11, then rows that each start with
        // a layout and an icon. The notification and auto-download rows end in switches (20, 25),
        // and the language, theme and restart-service rows end in arrows (30, 35, 40).
        sViewsWithIds.put(R.id.tv_general, 11);
        sViewsWithIds.put(R.id.cl_downloadLocationLayout, 12);
        sViewsWithIds.put(R.id.folderIcon, 13);
        sViewsWithIds.put(R.id.textView, 14);
        sViewsWithIds.put(R.id.path_name, 15);
        sViewsWithIds.put(R.id.cl_notificationLayout, 16);
        sViewsWithIds.put(R.id.notificationsIcon, 17);
        sViewsWithIds.put(R.id.notificationsText, 18);
        sViewsWithIds.put(R.id.notificationDescription, 19);
        sViewsWithIds.put(R.id.new_notify_check, 20);
        sViewsWithIds.put(R.id.cl_autoDownloadLayout, 21);
        sViewsWithIds.put(R.id.downloadIcon, 22);
        sViewsWithIds.put(R.id.DownloadText, 23);
        sViewsWithIds.put(R.id.downloadDescription, 24);
        sViewsWithIds.put(R.id.auto_save_check, 25);
        sViewsWithIds.put(R.id.cl_languageLayout, 26);
        sViewsWithIds.put(R.id.languageIcon, 27);
        sViewsWithIds.put(R.id.languageText, 28);
        sViewsWithIds.put(R.id.selectedLanguage, 29);
        sViewsWithIds.put(R.id.arrow, 30);
        sViewsWithIds.put(R.id.cl_themeLayout, 31);
        sViewsWithIds.put(R.id.themeIcon, 32);
        sViewsWithIds.put(R.id.themeText, 33);
        sViewsWithIds.put(R.id.selectedTheme, 34);
        sViewsWithIds.put(R.id.arrow_theme, 35);
        sViewsWithIds.put(R.id.cl_restartServiceLayout, 36);
        sViewsWithIds.put(R.id.restartServiceIcon, 37);
        sViewsWithIds.put(R.id.restartServiceText, 38);
        sViewsWithIds.put(R.id.restartServiceTheme, 39);
        sViewsWithIds.put(R.id.arrow_restart_service, 40);
        // Slots 41 to 71 are the others section: a heading at 41, then six rows of five slots each
        // (layout, icon, title, description, arrow) for share, rate, feedback, consent update,
        // privacy and terms; for example, 42 to 46 are the share row.
        sViewsWithIds.put(R.id.tv_others, 41);
        sViewsWithIds.put(R.id.cl_shareTextLayout, 42);
        sViewsWithIds.put(R.id.iv_shareIcon, 43);
        sViewsWithIds.put(R.id.tv_shareText, 44);
        sViewsWithIds.put(R.id.tv_shareText_desc, 45);
        sViewsWithIds.put(R.id.arrow_1, 46);
        sViewsWithIds.put(R.id.cl_rate_us_setting, 47);
        sViewsWithIds.put(R.id.iv_thumbIcon, 48);
        sViewsWithIds.put(R.id.tv_rateUsText, 49);
        sViewsWithIds.put(R.id.tv_rateUsText_desc, 50);
        sViewsWithIds.put(R.id.arrow_2, 51);
        sViewsWithIds.put(R.id.cl_feedback_setting, 52);
        sViewsWithIds.put(R.id.iv_feedback, 53);
        sViewsWithIds.put(R.id.tv_feedbackText, 54);
        sViewsWithIds.put(R.id.tv_feedbbackText_desc, 55);
        sViewsWithIds.put(R.id.arrow_feedback, 56);
        sViewsWithIds.put(R.id.cl_update_consent, 57);
        sViewsWithIds.put(R.id.iv_update_consent, 58);
        sViewsWithIds.put(R.id.tv_update_consent, 59);
        sViewsWithIds.put(R.id.tv_update_consent_desc, 60);
        sViewsWithIds.put(R.id.arrow_update_consent, 61);
        sViewsWithIds.put(R.id.cl_privacy_policy, 62);
        sViewsWithIds.put(R.id.iv_privacyIcon, 63);
        sViewsWithIds.put(R.id.tv_privacyText, 64);
        sViewsWithIds.put(R.id.tv_privacyText_desc, 65);
        sViewsWithIds.put(R.id.arrow_3, 66);
        sViewsWithIds.put(R.id.cl_terms_conditions, 67);
        sViewsWithIds.put(R.id.iv_terms_conditions_Icon, 68);
        sViewsWithIds.put(R.id.tv_terms_conditions_Text, 69);
        sViewsWithIds.put(R.id.tv_terms_conditions_Text_desc, 70);
        sViewsWithIds.put(R.id.arrow_4, 71);
        // Slots 72 and 73 are the left and right guidelines, and 74 to 76 are the version row; 76
        // is the highest slot, which sets the array length.
        sViewsWithIds.put(R.id.gl_guideLineLeftSide, 72);
        sViewsWithIds.put(R.id.gl_guideLineRightSide, 73);
        sViewsWithIds.put(R.id.cl_version, 74);
        sViewsWithIds.put(R.id.iv_version, 75);
        sViewsWithIds.put(R.id.tv_version, 76);
    }

    /**
     * -1L sets every bit, so hasPendingBindings() is true from construction until invalidateAll() narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;


    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 77 is the highest index in sViewsWithIds (76) plus one, because the root takes slot 0.
        // If a mapped view is added beyond 76, this count must be raised, or its index would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, null, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views to the base class, so none of the casts below feed a field.
        super(bindingComponent, root
            );
        // Views without a field of their own are still type-checked
        TextView downloadText = (TextView) bindings[23];
        ImageView languageArrow = (ImageView) bindings[30];
        ImageView shareArrow = (ImageView) bindings[46];
        ImageView rateUsArrow = (ImageView) bindings[51];
        ImageView privacyArrow = (ImageView) bindings[66];
        ImageView termsArrow = (ImageView) bindings[71];
        ImageView feedbackArrow = (ImageView) bindings[56];
        ImageView restartServiceArrow = (ImageView) bindings[40];
        ImageView themeArrow = (ImageView) bindings[35];
        ImageView updateConsentArrow = (ImageView) bindings[61];
        // Each cast throws ClassCastException during construction if the layout puts a different
        // view type at that id; for example, a CheckBox at slot 25 would fail here, because it is
        // not a Switch.
        Switch autoSaveSwitch = (Switch) bindings[25];
        ConstraintLayout autoDownloadLayout = (ConstraintLayout) bindings[21];
        ConstraintLayout downloadLocationLayout = (ConstraintLayout) bindings[12];
        ConstraintLayout feedbackLayout = (ConstraintLayout) bindings[52];
        ConstraintLayout languageLayout = (ConstraintLayout) bindings[26];
        ConstraintLayout notificationLayout = (ConstraintLayout) bindings[16];
        ConstraintLayout premiumLayout = (ConstraintLayout) bindings[4];
        ConstraintLayout privacyPolicyLayout = (ConstraintLayout) bindings[62];
        ConstraintLayout rateUsLayout = (ConstraintLayout) bindings[47];
        ConstraintLayout restartServiceLayout = (ConstraintLayout) bindings[36];
        ConstraintLayout shareTextLayout = (ConstraintLayout) bindings[42];
        ConstraintLayout termsLayout = (ConstraintLayout) bindings[67];
        ConstraintLayout themeLayout = (ConstraintLayout) bindings[31];
        ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[1];
        ConstraintLayout updateConsentLayout = (ConstraintLayout) bindings[57];
        ConstraintLayout versionLayout = (ConstraintLayout) bindings[74];
        // Slot 9 is cast only to View, so any view class is accepted for the divider.
        View divider = (View) bindings[9];
        TextView downloadDescription = (TextView) bindings[24];
        ImageView downloadIcon = (ImageView) bindings[22];
        ImageView folderIcon = (ImageView) bindings[13];
        // Group and Guideline are ConstraintLayout helper classes; these casts require those
        // classes or their subclasses at slots 10, 72 and 73.
        Group premiumGroup = (Group) bindings[10];
        Guideline leftGuideline = (Guideline) bindings[72];
        Guideline rightGuideline = (Guideline) bindings[73];
        ImageView backButton = (ImageView) bindings[2];
        ImageView feedbackIcon = (ImageView) bindings[53];
        ImageView premiumIcon = (ImageView) bindings[5];
        ImageView privacyIcon = (ImageView) bindings[63];
        ImageView shareIcon = (ImageView) bindings[43];
        ImageView termsIcon = (ImageView) bindings[68];
        ImageView rateUsIcon = (ImageView) bindings[48];
        ImageView updateConsentIcon = (ImageView) bindings[58];
        ImageView versionIcon = (ImageView) bindings[75];
        ImageView languageIcon = (ImageView) bindings[27];
        TextView languageText = (TextView) bindings[28];
        Switch notificationSwitch = (Switch) bindings[20];
        TextView notificationDescription = (TextView) bindings[19];
        ImageView notificationIcon = (ImageView) bindings[17];
        TextView notificationText = (TextView) bindings[18];
        TextView pathName = (TextView) bindings[15];
        ImageView restartServiceIcon = (ImageView) bindings[37];
        TextView restartServiceText = (TextView) bindings[38];
        TextView restartServiceDescription = (TextView) bindings[39];
        TextView selectedLanguage = (TextView) bindings[29];
        TextView selectedTheme = (TextView) bindings[34];
        // Slot 14 is the label of the download location row and is taken from the textView id.
        TextView downloadLocationText = (TextView) bindings[14];
        ImageView themeIcon = (ImageView) bindings[32];
        TextView themeText = (TextView) bindings[33];
        TextView feedbackText = (TextView) bindings[54];
        TextView feedbackDescription = (TextView) bindings[55];
        TextView generalTitle = (TextView) bindings[11];
        TextView othersTitle = (TextView) bindings[41];
        TextView premiumButton = (TextView) bindings[8];
        TextView premiumDescription = (TextView) bindings[7];
        TextView premiumText = (TextView) bindings[6];
        TextView privacyText = (TextView) bindings[64];
        TextView privacyDescription = (TextView) bindings[65];
        TextView rateUsText = (TextView) bindings[49];
        TextView rateUsDescription = (TextView) bindings[50];
        TextView shareText = (TextView) bindings[44];
        TextView shareDescription = (TextView) bindings[45];
        TextView termsText = (TextView) bindings[69];
        TextView termsDescription = (TextView) bindings[70];
        TextView toolbarTitle = (TextView) bindings[3];
        TextView updateConsentText = (TextView) bindings[59];
        TextView updateConsentDescription = (TextView) bindings[60];
        TextView versionText = (TextView) bindings[76];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's marker tag has been cleared. It stores this binding on the root
        // under the dataBinding key, which is where DataBindingUtil.getBinding looks it up.
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x1 and schedules a rebind, so hasPendingBindings() stays true until
        // the scheduled executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flags under the same lock the writers use, so a call that races invalidateAll() or
     * executeBindings() sees a whole value; without a lock, Java does not guarantee that writes to
     * a non-volatile long are atomic.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a single bit, which is enough to make hasPendingBindings() return true; requestRebind()
     * is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
