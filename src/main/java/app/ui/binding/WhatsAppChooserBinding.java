/*
 * Binds the chooser layout, which holds country and phone entry, a message box, three app buttons
 * and an ad area. mapBindings fills a 24-slot array; the base class takes no views, so every slot
 * is only cast to its expected type, and callers reach these views through the root. The binding
 * clears the root's marker tag, registers itself on the root and calls invalidateAll(), which
 * schedules an executeBindings() that only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class WhatsAppChooserBinding extends WhatsAppChooserBaseBinding {

    /**
     * Slot 0 belongs to the layout root. Slots 1 to 6 cover country selection and the phone field,
     * 7 to 9 the message box with its clear button, and 10 to 18 three button rows of layout,
     * image and label. Slots 19 to 21 are guidelines, and 22 and 23 are the ad row and its
     * container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll2, 1);
        sViewsWithIds.put(R.id.rl_country_code, 2);
        sViewsWithIds.put(R.id.rl_click_consumer, 3);
        sViewsWithIds.put(R.id.tv_selected_country, 4);
        sViewsWithIds.put(R.id.imageView_arrow, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.cl_message, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.iv_clear_text, 9);
        sViewsWithIds.put(R.id.rl_whatsapp, 10);
        sViewsWithIds.put(R.id.whatsappBtn, 11);
        sViewsWithIds.put(R.id.tv_whatsapp, 12);
        sViewsWithIds.put(R.id.rl_whatsapp_business, 13);
        sViewsWithIds.put(R.id.whatsappBusinessBtn, 14);
        sViewsWithIds.put(R.id.tv_whatsapp_business, 15);
        sViewsWithIds.put(R.id.rl_gb_whatsapp, 16);
        sViewsWithIds.put(R.id.gbWhatsappBtn, 17);
        sViewsWithIds.put(R.id.tv_gb_whatsapp, 18);
        sViewsWithIds.put(R.id.guideLineTop, 19);
        sViewsWithIds.put(R.id.guideline_left, 20);
        sViewsWithIds.put(R.id.guideline_right, 21);
        sViewsWithIds.put(R.id.adView, 22);
        sViewsWithIds.put(R.id.adContainer, 23);
    }

    /**
     * All bits are set at first. invalidateAll() in the constructor leaves 0x1.
     */
    public long mDirtyFlags = -1L;


    public WhatsAppChooserBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the highest slot (23) plus one; if a mapped view is added past 23, this count must
        // be raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private WhatsAppChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // Views without a field of their own are still type-checked
        FrameLayout adContainer = (FrameLayout) bindings[23];
        LinearLayout adViewLayout = (LinearLayout) bindings[22];
        ConstraintLayout messageLayout = (ConstraintLayout) bindings[7];
        // Both the phone field at slot 6 and the message field at slot 8 must be EditText or a
        // subclass, or the cast throws during construction.
        EditText phoneInput = (EditText) bindings[6];
        ImageView gbWhatsAppButton = (ImageView) bindings[17];
        Guideline topGuideline = (Guideline) bindings[19];
        Guideline leftGuideline = (Guideline) bindings[20];
        Guideline rightGuideline = (Guideline) bindings[21];
        ImageView countryArrow = (ImageView) bindings[5];
        ImageView clearTextButton = (ImageView) bindings[9];
        LinearLayout phoneLayout = (LinearLayout) bindings[1];
        EditText messageInput = (EditText) bindings[8];
        RelativeLayout clickConsumerLayout = (RelativeLayout) bindings[3];
        RelativeLayout countryCodeLayout = (RelativeLayout) bindings[2];
        ConstraintLayout gbWhatsAppLayout = (ConstraintLayout) bindings[16];
        ConstraintLayout whatsAppLayout = (ConstraintLayout) bindings[10];
        ConstraintLayout whatsAppBusinessLayout = (ConstraintLayout) bindings[13];
        TextView gbWhatsAppText = (TextView) bindings[18];
        TextView selectedCountryText = (TextView) bindings[4];
        TextView whatsAppText = (TextView) bindings[12];
        TextView whatsAppBusinessText = (TextView) bindings[15];
        ImageView whatsAppButton = (ImageView) bindings[11];
        ImageView whatsAppBusinessButton = (ImageView) bindings[14];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x1, so the binding reports pending work until the scheduled
        // executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Returns true from construction until a rebind runs executeBindings(), and returns true again
     * after each invalidateAll().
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
