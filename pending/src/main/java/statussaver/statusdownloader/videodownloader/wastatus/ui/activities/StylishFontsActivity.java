package statussaver.statusdownloader.videodownloader.wastatus.ui.activities;

import android.os.Bundle;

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

import bc.j_2;
import bc.k_2;

import com.google.android.material.tabs.e_2;

import qb.g_2;

import statussaver.statusdownloader.videodownloader.wastatus.R;

/**
 * Shows a text input above two paged tabs, all fonts and favourites, each showing the text in
 * styled fonts.
 */
public final class StylishFontsActivity extends BaseAdActivity {
   
   public static final int DEFAULT_INDEX = 0;
   public FontsBaseBinding binding;
   public final g_2 tabNames;
   public final g_2 fontTabs;
   public FragmentListPagerAdapter pagerAdapter;
   
   public StylishFontsActivity() {
      super();
      // Tab titles are read inside a provider instead of here because the activity's resources are
      // not available while its constructor runs.
      final class FontTabNamesProvider extends k_2<String[]> implements ac.a_2<String[]> {
         
         @Override public String[] a() {
            String[] tabArray = new String[2];
            
            String allFonts = StylishFontsActivity.this.getString(R.string.all_fonts);
            j_2.d(allFonts, "getString(R.string.all_fonts)");
            // Index order must match FontTabs: 0 is all fonts, 1 is favourites.
            tabArray[0] = allFonts;
            
            String favourite = StylishFontsActivity.this.getString(R.string.favourite);
            j_2.d(favourite, "getString(R.string.favourite)");
            tabArray[1] = favourite;
            
            return tabArray;
         }
         
         public FontTabNamesProvider() {
            super(0);
         }
      }
      
      FontTabNamesProvider fontNames = new FontTabNamesProvider();
      tabNames = new g_2<>(fontNames);
      
      FontTabs q = FontTabs.INSTANCE;
      fontTabs = new g_2<>(q);
   }
   
   @Override public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      
      ViewDataBinding viewDataBinding = androidx.databinding.c_2.d(this, R.layout.activity_stylish_fonts);
      j_2.d(viewDataBinding, "setContentView(this, R.l\u2026t.activity_stylish_fonts)");
      
      binding = (FontsBaseBinding) viewDataBinding;
      // 8 is View.GONE and 0 is View.VISIBLE, so the premium icon is hidden when a8.b_2.e(this) is
      // true.
      getBinding().ivPremium.setVisibility((a8.b_2.e(this)) ? 8 : 0);
      // StatusActions.hideFontsAction refers to this screen from here until onDestroy clears it.
      StatusActions.hideFontsAction = new HideFontsViewAction(this);
      
      getBinding().ivBack.setOnClickListener(new DispatchClickListener(2, this));
      getBinding().ivCopy.setOnClickListener(new ClickHandler2(2, this));
      getBinding().ivClear.setOnClickListener(new SwitchClickListener(this, 2));
      // The order of the fragment array from fontTabs fixes the page order, and that order must
      // match tabNames.
      pagerAdapter = new FragmentListPagerAdapter(this, (androidx.fragment.app.p_2[]) fontTabs.getValue());
      ViewPager2 viewPager2 = getBinding().viewPager;
      if (viewPager2 != null) {
         // With only two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
         // them.
         viewPager2.setOffscreenPageLimit(2);
         viewPager2.setAdapter(pagerAdapter);
         viewPager2.a(new PageChangeCallback());
      }
      
      ViewPager2 viewPager = getBinding().viewPager;
      if (viewPager != null) {
         viewPager.setAdapter(pagerAdapter);
      }
      
      FontsBaseBinding mBinding = getBinding();
      e_2 tabLayoutMediator = new e_2(mBinding.tabLayout, mBinding.viewPager, new ConsentFormDismissCallback(9, this));
      
      tabLayoutMediator.a();
      
      // Text restored before the watcher is attached is covered by this initial check. Later edits
      // go through FontTextWatcher.
      CharSequence text = getBinding().etEnterText.getText();
      j_2.d(text, "mBinding.etEnterText.text");
      
      // the text actions are only shown while there is text to work on
      if (text.length() == 0) {
         getBinding().ivClear.setVisibility(8);
         getBinding().ivCopy.setVisibility(8);
      } else {
         getBinding().ivClear.setVisibility(0);
         getBinding().ivCopy.setVisibility(0);
      }
      
      getBinding().ivPremium.setOnClickListener(new MultiClickListener(this, 5));
      getBinding().etEnterText.addTextChangedListener(new FontTextWatcher(this));
   }
   
   @Override public void onDestroy() {
      super.onDestroy();
      
      StatusActions.hideFontsAction = null;
   }
   
   /**
    * If this is called before onCreate assigns binding, it ends in a throw.
    */
   public final FontsBaseBinding getBinding() {
      FontsBaseBinding mBinding = binding;
      if (mBinding != null) {
         return mBinding;
      } else {
         j_2.j("mBinding");
         throw null;
      }
   }
}
