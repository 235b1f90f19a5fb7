package statussaver.statusdownloader.videodownloader.wastatus.ui.smartviewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import java.lang.reflect.Field;

import app.dialogs.StatusActions;

import scroller.SpeedScroller;

import statussaver.statusdownloader.videodownloader.wastatus.utils.StatuesAppType;

@Keep
public class SmartViewPager extends y1.b_2 {
    private ac.l_2<? super Integer, ? extends CharSequence> pageTitleCallBack;
    private boolean swipeEnabled;

    public SmartViewPager(Context context) {
        this(context, null);
    }

    // Replaces the pager's private scroller with a custom one via reflection
    private final void setMyScroller() {
        // If this fails, the error is only printed and the default scroller stays in use.
        try {
            Field declaredField = y1.b_2.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            Context context = getContext();
            declaredField.set(this, new SpeedScroller(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SmartViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setMyScroller();
        this.swipeEnabled = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        // Drops the second page when WhatsApp Business is not installed
        if (!StatusActions.isAppInstalled(context, StatuesAppType.BUSINESS_WA.getPackageName()) && getChildCount() >= 2) {
            // Only the second child is removed. With fewer than two children, nothing changes.
            removeViewAt(1);
            // The adapter's count is the child count, so observers are told to pick up the smaller
            // total.
            y1.a_2 adapter = getAdapter();
            if (adapter != null) {
                synchronized (adapter) {
                    DataSetObserver viewPagerObserver = adapter.b;
                    if (viewPagerObserver != null) {
                        viewPagerObserver.onChanged();
                    }
                }
                adapter.a.notifyChanged();
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Keeps every page in the retained range, so none is torn down through a(). Tearing one
        // down would remove its view and shift the indexes d() relies on. For example, 3 children
        // give a limit of 2.
        setOffscreenPageLimit(getChildCount() - 1);
        // Pages are the pager's own inflated child views
        setAdapter(new y1.a_2() {
            @Override
            public final Object d(ViewGroup container, int position) {
                // The position is the child index, so the order of the children is the page order.
                View childAt = container.getChildAt(position);
                if (childAt == null) {
                    throw new IllegalStateException("Child view at position " + position + " not found.");
                }
                if (childAt.getParent() == null) {
                    container.addView(childAt);
                }
                return childAt;
            }

            @Override
            public final void a(ViewGroup container, Object object) {
                container.removeView((View) object);
            }

            @Override
            public final int b() {
                return SmartViewPager.this.getChildCount();
            }

            @Override
            public final CharSequence c(int position) {
                // Returns null when no title callback is set.
                if (SmartViewPager.this.getPageTitleCallBack() != null) {
                    ac.l_2<Integer, CharSequence> callBack = SmartViewPager.this.getPageTitleCallBack();
                    if (callBack != null) {
                        return callBack.d(position);
                    }
                }
                return null;
            }

            @Override
            public final boolean e(View view, Object object) {
                return view == object;
            }
        });
    }

    /**
     * This toggles swiping. False makes the pager neither consume nor intercept touches.
     */
    public final void isUserIntercept(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public final ac.l_2<Integer, CharSequence> getPageTitleCallBack() {
        // The unchecked cast narrows the stored wildcard type. The callback is only given Integer
        // positions, and its result is used as a CharSequence.
        return (ac.l_2<Integer, CharSequence>) this.pageTitleCallBack;
    }

    public final void setPageTitleCallBack(ac.l_2<? super Integer, ? extends CharSequence> pageTitleCallBack) {
        this.pageTitleCallBack = pageTitleCallBack;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false leaves the touch to the child views.
        if (!this.swipeEnabled) {
            return false;
        }
        // An IllegalArgumentException from the parent is printed and the event is dropped instead
        // of being rethrown.
        try {
            return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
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
