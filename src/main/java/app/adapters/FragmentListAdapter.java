/*
 * Feeds a ViewPager2 from the public fragments list: the page count is the list size, and each
 * position returns the fragment stored at that index.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FragmentListAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter  {

    /**
     * Callers add pages here; page positions map directly to list indices.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentListAdapter(FragmentActivity fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        Intrinsics.checkNotNullExpressionValue(fragments.get(i), "mFragmentsList[position]");
        return (Fragment) fragments.get(i);
    }

}
