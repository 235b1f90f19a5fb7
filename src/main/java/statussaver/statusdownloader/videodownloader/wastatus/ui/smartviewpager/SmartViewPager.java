/*
 * A ViewPager whose pages are its own child views from the layout. After inflation it installs an
 * adapter that hands those children back by index, and sets the offscreen limit so all of them
 * stay attached. When attached to a window it drops the business page if that app is missing. Its
 * scroller is swapped by reflection in the constructor, a page-title callback supplies titles, and
 * a swipe flag gates both touch handlers.
 */
package statussaver.statusdownloader.videodownloader.wastatus.ui.smartviewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;

import app.dialogs.StatusActions;

import scroller.SpeedScroller;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

@Keep
public class SmartViewPager extends ViewPager {
    /**
     * Read by the adapter's getPageTitle(); while it is null, every page title is null.
     */
    private Function1<? super Integer, ? extends CharSequence> pageTitleCallBack;
    /**
     * Checked by onTouchEvent() and onInterceptTouchEvent(); it is true after construction and
     * changed only through isUserIntercept().
     */
    private boolean swipeEnabled;

    public SmartViewPager(Context context) {
        this(context, null);
    }

    // Replaces the pager's private scroller with a custom one via reflection
    private final void setMyScroller() {
        try {
            // If the field lookup or the assignment throws, the exception is only printed and the
            // pager keeps its stock scroller.
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            Context context = getContext();
            declaredField.set(this, new SpeedScroller(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SmartViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs right after the super constructor, so the reflected scroller is in place before any
        // page scroll can start.
        setMyScroller();
        this.swipeEnabled = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        // Drops the second page when WhatsApp Business is not installed
        if (!StatusActions.isAppInstalled(context, StatuesAppType.BUSINESS_WA.getPackageName()) && getChildCount() >= 2 && getChildAt(1).getId() == R.id.page_business) {
            removeViewAt(1);
            // getCount() reads the child count, so the adapter must be told the count dropped by
            // one; for example 3 pages become 2.
            PagerAdapter adapter = getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Keeps every page in the retained range, so none is torn down through destroyItem(). Tearing one
        // down would remove its view and shift the indexes instantiateItem() relies on. For example, 3 children
        // give a limit of 2.
        setOffscreenPageLimit(getChildCount() - 1);
        // Pages are the pager's own inflated child views
        setAdapter(new PagerAdapter() {
            @Override
            public final Object instantiateItem(ViewGroup container, int position) {
                // The position is used directly as a child index; a missing child is an error
                // rather than a skipped page.
                View childAt = container.getChildAt(position);
                if (childAt == null) {
                    throw new IllegalStateException("Child view at position " + position + " not found.");
                }
                // Children inflated from the layout already have this pager as parent, so they are
                // reused in place; only a detached view is added back.
                if (childAt.getParent() == null) {
                    container.addView(childAt);
                }
                return childAt;
            }

            @Override
            public final void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the view returned by instantiateItem(), so removing it detaches
                // that page from the pager.
                container.removeView((View) object);
            }

            @Override
            public final int getCount() {
                // The page count is whatever children the pager holds right now, so it follows the
                // removal done in onAttachedToWindow().
                return SmartViewPager.this.getChildCount();
            }

            @Override
            public final CharSequence getPageTitle(int position) {
                if (SmartViewPager.this.getPageTitleCallBack() != null) {
                    Function1<Integer, CharSequence> callBack = SmartViewPager.this.getPageTitleCallBack();
                    if (callBack != null) {
                        return callBack.invoke(position);
                    }
                }
                return null;
            }

            @Override
            public final boolean isViewFromObject(View view, Object object) {
                // Each page is its own key, so an identity comparison is enough.
                return view == object;
            }
        });
    }

    /**
     * Only sets the swipe flag; false makes both touch handlers return false.
     */
    public final void isUserIntercept(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public final Function1<Integer, CharSequence> getPageTitleCallBack() {
        // The field's wildcard type is narrowed by an unchecked cast here so the adapter can
        // invoke it with an Integer.
        return (Function1<Integer, CharSequence>) this.pageTitleCallBack;
    }

    public final void setPageTitleCallBack(Function1<? super Integer, ? extends CharSequence> pageTitleCallBack) {
        this.pageTitleCallBack = pageTitleCallBack;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves the gesture unconsumed, so the pager cannot be swiped while the
        // flag is off.
        if (!this.swipeEnabled) {
            return false;
        }
        try {
            return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // While the flag is off, the pager never steals gestures from its child pages, so they
        // keep receiving all touches.
        if (!this.swipeEnabled) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
