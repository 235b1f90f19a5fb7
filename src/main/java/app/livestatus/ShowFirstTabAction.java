/*
 * A shared callback that first fires the optional onInterAdShown hook. It then moves the status
 * pager, held in WhatsappStatusMainFragment's static binding, to page 1 without animation unless
 * the pager already shows page 1.
 */
package app.livestatus;

import androidx.viewpager2.widget.ViewPager2;

import app.dialogs.AppUiUtilsKt;
import app.ui.binding.TabsContainer;
import statussaver.statusdownloader.videodownloader.wastatus.ui.fragments.WhatsappStatusMainFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowFirstTabAction extends Lambda<Unit> implements Function0<Unit> {
   public static final ShowFirstTabAction INSTANCE = new ShowFirstTabAction();

   public ShowFirstTabAction() {
      super(0);
   }

   @Override
   public final Unit invoke() {
      // The hook fires before the pager is checked, even when no binding or pager exists.
      Function0<Unit> onInterAdShown = AppUiUtilsKt.onInterAdShown;
      if (onInterAdShown != null) {
         onInterAdShown.invoke();
      }

      TabsContainer binding = WhatsappStatusMainFragment.binding;
      ViewPager2 viewPager;
      int onTargetTab;
      // onTargetTab is 1 only when the pager exists and already shows page 1. For example, a
      // current page of 0 gives 0.
      if (binding != null && (viewPager = binding.viewPager) != null && viewPager.getCurrentItem() == 1) {
         onTargetTab = 1;
      } else {
         onTargetTab = 0;
      }

      // Otherwise, including when binding is null, setCurrentItem(1, false) is called on the pager if one
      // exists.
      if (onTargetTab == 0) {
         TabsContainer binding2 = WhatsappStatusMainFragment.binding;
         if (binding2 != null) {
            ViewPager2 viewPager2 = binding2.viewPager;
            if (viewPager2 != null) {
               // Passing false turns off smooth scrolling, so the page changes at once.
               viewPager2.setCurrentItem(1, false);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
