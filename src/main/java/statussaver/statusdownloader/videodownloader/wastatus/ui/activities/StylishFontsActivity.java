/*
 * Runs the stylish fonts screen: a text field on top and a two-tab pager of font fragments, all
 * fonts and favourites, below. The tab titles and the fragment array sit in Lazy fields set up in
 * the constructor, so neither is created until first read. While the activity lives it also
 * occupies the static StatusActions.onDone hook, which onDestroy clears.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.ClickHandler2;
import app.adapters.FragmentListPagerAdapter;
import app.ads2.BaseAdActivity;
import app.dialogs.StatusActions;
import app.listeners.DispatchClickListener;
import app.listeners.FontTextWatcher;
import app.listeners.HideFontsViewAction;
import app.listeners.MultiClickListener;
import app.listeners.PageChangeCallback;
import app.listeners.SwitchClickListener;
import app.sync.ConsentFormDismissCallback;
import app.ui.binding.FontsBaseBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Lazy;
import kotlin.LazyKt;
import parcel.Analytics;

import statussaver.statusdownloader.videodownloader.wastatus.R;

public final class StylishFontsActivity extends BaseAdActivity {
   
   public static final int DEFAULT_INDEX = 0;
   /**
    * Assigned in onCreate; read it through getBinding, which throws if onCreate has not run yet.
    */
   public FontsBaseBinding binding;
   /**
    * Computed on first read rather than in the constructor, because getString needs the activity's
    * context, which is attached only after construction.
    */
   public final Lazy tabNames;
   /**
    * Caches the fragments from FontTabs.INSTANCE, so the pager adapter gets one fixed pair for
    * this activity instance.
    */
   public final Lazy fontTabs;
   public FragmentListPagerAdapter pagerAdapter;
   
   public StylishFontsActivity() {
      super();
      final class FontTabNamesProvider extends Lambda<String[]> implements Function0<String[]> {
         
         @Override public String[] invoke() {
            // Index 0 is the all fonts title and index 1 the favourites title, the same order
            // FontTabs uses for its fragments.
            String[] tabArray = new String[2];
            
            String allFonts = StylishFontsActivity.this.getString(R.string.all_fonts);
            Intrinsics.checkNotNullExpressionValue(allFonts, "getString(R.string.all_fonts)");
            tabArray[0] = allFonts;
            
            String favourite = StylishFontsActivity.this.getString(R.string.favourite);
            Intrinsics.checkNotNullExpressionValue(favourite, "getString(R.string.favourite)");
            tabArray[1] = favourite;
            
            return tabArray;
         }
         
         public FontTabNamesProvider() {
            super(0);
         }
      }
      
      FontTabNamesProvider fontNames = new FontTabNamesProvider();
      tabNames = LazyKt.lazy(fontNames);
      
      FontTabs q = FontTabs.INSTANCE;
      fontTabs = LazyKt.lazy(q);
   }
   
   @Override public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      
      ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_stylish_fonts);
      Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l\u2026t.activity_stylish_fonts)");
      
      binding = (FontsBaseBinding) viewDataBinding;
      // The premium icon is hidden when Analytics.isPremium(this) is
      // true.
      getBinding().ivPremium.setVisibility((Analytics.isPremium(this)) ? 8 : 0);
      // Puts an action tied to this activity in the static onDone hook; onDestroy resets it to
      // null.
      StatusActions.onDone = new HideFontsViewAction(this);
      
      getBinding().ivBack.setOnClickListener(new DispatchClickListener(2, this));
      getBinding().ivCopy.setOnClickListener(new ClickHandler2(2, this));
      getBinding().ivClear.setOnClickListener(new SwitchClickListener(this, 2));
      pagerAdapter = new FragmentListPagerAdapter(this, (androidx.fragment.app.Fragment[]) fontTabs.getValue());
      ViewPager2 viewPager2 = getBinding().viewPager;
      if (viewPager2 != null) {
         // With a limit of 2 and only two pages, the page not on screen stays created rather than
         // being rebuilt when the user swipes back.
         viewPager2.setOffscreenPageLimit(2);
         viewPager2.setAdapter(pagerAdapter);
         viewPager2.registerOnPageChangeCallback(new PageChangeCallback());
      }
      
      ViewPager2 viewPager = getBinding().viewPager;
      if (viewPager != null) {
         viewPager.setAdapter(pagerAdapter);
      }
      
      FontsBaseBinding mBinding = getBinding();
      TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new ConsentFormDismissCallback(9, this));
      
      // attach() needs the adapter already set on the pager, since TabLayoutMediator throws
      // IllegalStateException otherwise. It then builds one tab per adapter item.
      tabLayoutMediator.attach();
      
      CharSequence text = getBinding().etEnterText.getText();
      Intrinsics.checkNotNullExpressionValue(text, "mBinding.etEnterText.text");
      
      // the text actions are only shown while there is text to work on
      if (text.length() == 0) {
         getBinding().ivClear.setVisibility(View.GONE);
         getBinding().ivCopy.setVisibility(View.GONE);
      } else {
         getBinding().ivClear.setVisibility(View.VISIBLE);
         getBinding().ivCopy.setVisibility(View.VISIBLE);
      }
      
      getBinding().ivPremium.setOnClickListener(new MultiClickListener(this, 5));
      // Added after the initial visibility pass, so the watcher handles later edits while the
      // check above covers text already present at creation.
      getBinding().etEnterText.addTextChangedListener(new FontTextWatcher(this));
   }
   
   @Override public void onDestroy() {
      super.onDestroy();
      
      // Clears the static hook so it no longer refers to this destroyed activity.
      StatusActions.onDone = null;
   }
   
   public final FontsBaseBinding getBinding() {
      FontsBaseBinding mBinding = binding;
      if (mBinding != null) {
         return mBinding;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }
   }
}
