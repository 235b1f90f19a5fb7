/*
 * Pages over a fixed array of prebuilt fragments. The page count is the array length, and
 * createFragment returns the instance stored at that index. getFragmentAt gives bounds-checked
 * access, returning null for any index outside 0 to length-1 rather than throwing.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    public Fragment[] fragments;

    public FragmentListPagerAdapter(FragmentActivity fa, Fragment[] mFragmentsList) {
        super(fa);
        Intrinsics.checkNotNullParameter(fa, "fa");
        Intrinsics.checkNotNullParameter(mFragmentsList, "mFragmentsList");
        this.fragments = mFragmentsList;
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }

    public final Fragment getFragmentAt(int position) {
        Fragment[] tabFragments = fragments;
        Intrinsics.checkNotNullParameter(tabFragments, "<this>");
        // For an array of 3, indexes 0, 1 and 2 return fragments, while -1 or 3 return null.
        if (position >= 0 && position <= tabFragments.length - 1) {
            return tabFragments[position];
        }
        return null;
    }

    @Override
    public Fragment createFragment(int position) {
        // Hands out the stored instance itself rather than a fresh one, so the array owns the page
        // fragments.
        return fragments[position];
    }
}
