/*
 * Holds the views of the fonts screen: a text input, back, clear, copy and premium icons, a tab
 * layout and a view pager. The constructor stores five of these views twice, under a descriptive
 * name and under an id-style alias. Both fields in each pair therefore point at the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FontsBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EditText textInput;

    // The name the fonts screen reads the text field under.
    public final EditText etEnterText;

    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView copyIcon;
    @NonNull
    public final ImageView premiumIcon;

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    // The names the fonts activity reads the icons under.
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView ivCopy;
    public final ImageView ivPremium;

    public FontsBaseBinding(Object bindingComponent, View view, EditText textInput,
                               ImageView backIcon, ImageView clearIcon, ImageView copyIcon,
                               ImageView premiumIcon, TabLayout tabLayout, ViewPager2 viewPager) {
        // Passes zero local fields, so nothing observable is tracked.
        super(bindingComponent, view, 0);

        // views
        this.textInput = textInput;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.copyIcon = copyIcon;
        this.premiumIcon = premiumIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // The aliases come from the same arguments: etEnterText is textInput, ivBack is backIcon,
        // ivClear is clearIcon, ivCopy is copyIcon and ivPremium is premiumIcon. Moving an
        // argument changes both names in its pair.
        this.etEnterText = textInput;
        this.ivBack = backIcon;
        this.ivClear = clearIcon;
        this.ivCopy = copyIcon;
        this.ivPremium = premiumIcon;
    }
}
