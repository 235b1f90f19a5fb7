/*
 * Builds the stylish-font screen around a text input and a two-page pager of font lists.
 * onCreateView inflates the layout, checks each required child in turn and wraps them in a
 * NativeAdBinding. onViewCreated then wires the clear and copy buttons, the pager, the tab strip,
 * the style button and a text watcher to that binding. Tab titles and page fragments are built
 * lazily from the constructor's factories. While the view exists it stores two hooks in static
 * fields of AppUiUtilsKt, and onDestroyView sets both to null.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.fragments;

import kotlin.jvm.functions.Function0;

import app.ui.binding.NativeAdBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.ClickHandler2;
import app.adapters.FragmentListPagerAdapter;
import app.dialogs.AppUiUtilsKt;
import app.listeners.ActionClickListener;
import app.listeners.SwitchClickListener;
import app.livestatus.EmptyLambda;
import app.livestatus.FabVisibilityObserver;
import app.livestatus.FontTabPageListener;
import app.livestatus.SearchTextWatcher;

import kotlin.jvm.internal.Lambda;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Lazy;
import kotlin.LazyKt;

import parcel.Analytics;

import callbacks.TabConfigurationCallback;

import statussaver.statusdownloader.videodownloader.wastatus.R;

import androidx.viewbinding.ViewBindings;

public final class StylishFontFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    /**
     * Null until onCreateView succeeds; onViewCreated dereferences it without a check, so it
     * relies on onCreateView having run first.
     */
    public NativeAdBinding fragmentBinding;
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * Both lazies run their factory on the first getValue and keep the result for the fragment's
     * life, so a recreated view reuses the same page fragments and titles.
     */
    public final Lazy tabFragments$delegate;
    public final Lazy tabTitles$delegate;

    public StylishFontFragment() {
        final class TabTitlesFactory extends Lambda<String[]> implements Function0<String[]> {
            public TabTitlesFactory() {
                super(0);
            }

            @Override
            public final String[] invoke() {
                String[] titles = new String[2];
                // Title order must match StylishFontPagesFactory's page order: index 0 is all
                // fonts and index 1 is favourites.
                titles[0] = StylishFontFragment.this.getString(R.string.all_fonts);
                titles[1] = StylishFontFragment.this.getString(R.string.favourite);
                return titles;
            }
        }
        tabTitles$delegate = LazyKt.lazy(new TabTitlesFactory());
        tabFragments$delegate = LazyKt.lazy(StylishFontPagesFactory.INSTANCE);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stylish_font, container, false);
        // id always holds the view currently being checked, so if a lookup fails, the exception
        // below names that view; for example, if etEnterText is absent, id is R.id.etEnterText
        // when control falls through.
        int id = R.id.clFontInput;
        if (ViewBindings.findChildViewById(view, R.id.clFontInput) != null) {
            id = R.id.etEnterText;
            EditText enterText = (EditText) ViewBindings.findChildViewById(view, R.id.etEnterText);
            if (enterText != null) {
                id = R.id.ivClearText;
                ImageView clearButton = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClearText);
                if (clearButton != null) {
                    id = R.id.ivCopyText;
                    ImageView copyButton = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCopyText);
                    if (copyButton != null) {
                        id = R.id.nativeAdContainerMain;
                        if (ViewBindings.findChildViewById(view, R.id.nativeAdContainerMain) != null) {
                            id = R.id.tl_main_tabs;
                            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tl_main_tabs);
                            if (tabs != null) {
                                id = R.id.tvBtnFontStyle;
                                ExtendedFloatingActionButton fontStyleButton =
                                        (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view,
                                                R.id.tvBtnFontStyle);
                                if (fontStyleButton != null) {
                                    id = R.id.vpFonts;
                                    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vpFonts);
                                    if (pager != null) {
                                        // The cast assumes the inflated layout's root is a
                                        // ConstraintLayout; a different root type throws
                                        // ClassCastException here.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        fragmentBinding = new NativeAdBinding(root, enterText, clearButton,
                                                copyButton, tabs, fontStyleButton, pager);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // view rather than a number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageView) fragmentBinding.ivClearText).setOnClickListener(new SwitchClickListener(this, 4));
        ((ImageView) fragmentBinding.ivCopyText).setOnClickListener(new ActionClickListener(5, this));
        // The first getValue here runs StylishFontPagesFactory; the adapter receives that array,
        // which the lazy keeps.
        pagerAdapter = new FragmentListPagerAdapter(requireActivity(), (Fragment[]) tabFragments$delegate.getValue());
        ViewPager2 viewPager = (ViewPager2) fragmentBinding.vpFonts;
        if (viewPager != null) {
            // A limit of 2 keeps both pages of the two-page adapter alive off screen.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(pagerAdapter);
            viewPager.registerOnPageChangeCallback(new FontTabPageListener(this));
        }
        ViewPager2 samePager = (ViewPager2) fragmentBinding.vpFonts;
        if (samePager != null) {
            samePager.setAdapter(pagerAdapter);
        }
        // attach reads the pager's adapter, so it has to come after setAdapter; the callback built
        // with index 11 and this fragment fills in each tab.
        new TabLayoutMediator((TabLayout) fragmentBinding.tlMainTabs, (ViewPager2) fragmentBinding.vpFonts,
                new TabConfigurationCallback(11, this)).attach();
        // The flag is read once, when the view is created; a later change only shows up when the
        // view is created again.
        if (Analytics.showFontStyleButton) {
            ((ExtendedFloatingActionButton) fragmentBinding.tvBtnFontStyle).setVisibility(View.VISIBLE);
        } else {
            ((ExtendedFloatingActionButton) fragmentBinding.tvBtnFontStyle).setVisibility(View.GONE);
        }
        ((ExtendedFloatingActionButton) fragmentBinding.tvBtnFontStyle).setOnClickListener(new ClickHandler2(5, this));
        CharSequence text = ((EditText) fragmentBinding.etEnterText).getText();
        // Sets the copy and clear buttons to match whatever text the field already holds: both are
        // hidden when the text is empty and shown otherwise.
        if (text.length() == 0) {
            ((ImageView) fragmentBinding.ivCopyText).setVisibility(View.GONE);
            ((ImageView) fragmentBinding.ivClearText).setVisibility(View.GONE);
        } else {
            ((ImageView) fragmentBinding.ivCopyText).setVisibility(View.VISIBLE);
            ((ImageView) fragmentBinding.ivClearText).setVisibility(View.VISIBLE);
        }
        ((EditText) fragmentBinding.etEnterText).addTextChangedListener(new SearchTextWatcher(this));
        // Both static hooks stay in place for the view's lifetime; FabVisibilityObserver keeps a
        // reference to this fragment.
        AppUiUtilsKt.onPremiumStatusChanged = new FabVisibilityObserver(this);
        AppUiUtilsKt.stylishFontAction = EmptyLambda.INSTANCE;
    }

    @Override
    public final void onDestroyView() {
        // Marks the lifecycle call as handled, as the base implementation would.
        super.onDestroyView();
        // Setting the hooks to null means the static fields no longer reference this fragment once
        // its view is gone.
        AppUiUtilsKt.onPremiumStatusChanged = null;
        AppUiUtilsKt.stylishFontAction = null;
    }
}
