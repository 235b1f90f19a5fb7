/*
 * Pages through status items, creating a fragment for each page according to its file type: image,
 * video, or audio for anything else. The item itself is passed as the "status_item" parcelable
 * argument. Page ids are the items' hash codes, and containsItem scans the list for a matching
 * hash, which lets FragmentStateAdapter tell which saved fragments still match the data.
 */
package app.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.statusviewer.AudioStatusFragment;
import app.statusviewer.ImageStatusFragment;
import app.statusviewer.VideoPlayerFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;
import androidx.fragment.app.FragmentActivity;

public final class StatusPagerAdapter extends FragmentStateAdapter {

    /**
     * Stored by reference, so the page count and ids follow any later changes to the caller's
     * list.
     */
    public final ArrayList<WhatsappStatusModel> statusList;

    public final ArrayList<Fragment> fragments;

    public StatusPagerAdapter(FragmentActivity fa, ArrayList<WhatsappStatusModel> mStatusList) {
        super(fa);
        Intrinsics.checkNotNullParameter(fa, "fa");
        this.statusList = mStatusList;
        this.fragments = new ArrayList<>();
    }

    @Override
    public Fragment createFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("status_item", this.statusList.get(position));

        Fragment fragment;
        String fileType = this.statusList.get(position).getFileType();
        // Intrinsics.areEqual tolerates null, so a null or unknown file type falls through to
        // AudioStatusFragment.
        if (Intrinsics.areEqual(fileType, "IMAGE_VIEW_TYPE")) {
            fragment = new ImageStatusFragment();
            fragment.setArguments(bundle);
        } else {
            if (Intrinsics.areEqual(fileType, "VIDEO_VIEW_TYPE")) {
                fragment = new VideoPlayerFragment();
                fragment.setArguments(bundle);
            } else {
                fragment = new AudioStatusFragment();
                fragment.setArguments(bundle);
            }
        }
        // Each created fragment is also kept in fragments, at its page's index (the viewer's share
        // looks it up there).
        while (this.fragments.size() <= position) {
            // Pads with nulls so that set works when pages are created out of order; creating page
            // 3 first on an empty list adds four nulls, then replaces index 3.
            this.fragments.add(null);
        }
        this.fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.statusList.size();
    }

    @Override
    public long getItemId(int i) {
        // The int hash code widens to long, so two items with equal hash codes share one page id.
        return this.statusList.get(i).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (WhatsappStatusModel status : this.statusList) {
            // The check is a linear scan, so each call walks the whole list in the worst case.
            if (status.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
