package app.adapters;

import androidx.fragment.app.p_2;
import androidx.fragment.app.v_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    public p_2[] fragments;

    public FragmentListPagerAdapter(v_2 fa, p_2[] mFragmentsList) {
        super(fa);
        Intrinsics.checkNotNullParameter(fa, "fa");
        Intrinsics.checkNotNullParameter(mFragmentsList, "mFragmentsList");
        this.fragments = mFragmentsList;
    }

    @Override
    public int c() {
        return fragments.length;
    }

    /**
     * Returns null instead of throwing for a position outside 0 to length - 1.
     */
    public final p_2 getFragmentAt(int position) {
        p_2[] tabFragments = fragments;
        Intrinsics.checkNotNullParameter(tabFragments, "<this>");
        if (position >= 0 && position <= tabFragments.length - 1) {
            return tabFragments[position];
        }
        return null;
    }

    /**
     * Hands back the stored instance for that index; an out-of-range index throws.
     */
    @Override
    public p_2 q(int position) {
        return fragments[position];
    }
}
