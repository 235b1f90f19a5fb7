/*
 * RecyclerView adapter for WhatsappStatusModel items that binds thumbnails and icons and keeps a
 * selection mode. statuses is the backing list; setData swaps it, and each bind attaches a fresh
 * ItemClickListener and LongClickListener capturing the row's position. Selection lives in each
 * model's selected flag, and selectAll and toggleSelection also keep selectedStatuses alongside.
 * setSelectionMode stores the mode, tells selectionListener and rebinds every row.
 * ItemClickListener reads isSelectionMode on each tap to choose between opening the viewer and
 * forwarding the tap.
 */
package app.livestatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapters.LongClickListener;
import app.adapters.StatusActionClickListener;
import app.ui.binding.BaseStatusVideoBinding;
import functional.BinaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import runnables.ClickEnableRunnable;
import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by ItemClickListener at tap time, so a change applies to the next click even before the
     * rows rebind.
     */
    public boolean isSelectionMode;
    public Context context;
    public BinaryFunction<? super ImageView, ? super WhatsappStatusModel, Unit> onImageClick;
    /**
     * Filled by selectAll and toggleSelection; getSelectedItems does not read it and instead scans
     * the selected flags.
     */
    public ArrayList<WhatsappStatusModel> selectedStatuses;
    public StatusItemListener<WhatsappStatusModel> selectionListener;
    /**
     * After setData this is the caller's list itself, not a copy, so outside changes show up on
     * the next bind.
     */
    public ArrayList<WhatsappStatusModel> statuses;

    public StatusAdapter(Context context) {
        this.context = context;
        this.statuses = new ArrayList<>();
        this.selectedStatuses = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // One layout serves every row; the view type argument is ignored.
        BaseStatusVideoBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_whatsapp_status_list, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026rent, false\n            )");
        return new StatusViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
        Object obj = this.statuses.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "mData[position]");
        WhatsappStatusModel whatsappStatusModel = (WhatsappStatusModel) obj;
        StatusItemListener<WhatsappStatusModel> statusItemListener = this.selectionListener;
        View view = statusViewHolder.itemView;
        // The download icon shows the saved drawable for downloaded items and the download
        // drawable otherwise, and it is hidden entirely when the item is saved.
        if (whatsappStatusModel.isDownloaded()) {
            statusViewHolder.binding.downloadIcon.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_saved_circle_icon));
        } else {
            statusViewHolder.binding.downloadIcon.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.ic_download_circle_icon));
        }
        if (whatsappStatusModel.isSaved()) {
            statusViewHolder.binding.downloadIcon.setVisibility(View.GONE);
        } else {
            statusViewHolder.binding.downloadIcon.setVisibility(View.VISIBLE);
        }
        // The play icon shows for every type except image and audio, so video and any unknown or
        // null type get it; the audio icon likewise shows for every type except image and video.
        // Example: an AUDIO_VIEW_TYPE item ends with play hidden and audio shown.
        if (Intrinsics.areEqual(whatsappStatusModel.getFileType(), "IMAGE_VIEW_TYPE") || Intrinsics.areEqual(whatsappStatusModel.getFileType(), "AUDIO_VIEW_TYPE")) {
            statusViewHolder.binding.playIcon.setVisibility(View.GONE);
        } else {
            statusViewHolder.binding.playIcon.setVisibility(View.VISIBLE);
        }
        if (Intrinsics.areEqual(whatsappStatusModel.getFileType(), "IMAGE_VIEW_TYPE") || Intrinsics.areEqual(whatsappStatusModel.getFileType(), "VIDEO_VIEW_TYPE")) {
            statusViewHolder.binding.audioIcon.setVisibility(View.GONE);
        } else {
            statusViewHolder.binding.audioIcon.setVisibility(View.VISIBLE);
        }
        StatusActionClickListener downloadClickListener = new StatusActionClickListener(whatsappStatusModel, this, statusViewHolder, view, 1);
        statusViewHolder.binding.downloadIcon.setOnClickListener(downloadClickListener);
        RequestManager requestManager = Glide.with(view.getContext());
        // Prefer the file path, fall back to the content uri
        Object path = whatsappStatusModel.getPath();
        if (path == null) {
            path = whatsappStatusModel.getUri();
        }
        requestManager.load(path).into(statusViewHolder.binding.statusImage);
        // Selected rows show the checkbox and selection overlay and hide the play and download
        // icons. A saved item's download icon was already hidden above, so only unsaved items are
        // touched here.
        if (whatsappStatusModel.isSelected()) {
            statusViewHolder.binding.checkboxIcon.setVisibility(View.VISIBLE);
            statusViewHolder.binding.statusImageSelection.setVisibility(View.VISIBLE);
            if (statusViewHolder.binding.playIcon.getVisibility() == View.VISIBLE) {
                statusViewHolder.binding.playIcon.setVisibility(View.GONE);
            }
            if (!whatsappStatusModel.isSaved()) {
                statusViewHolder.binding.downloadIcon.setVisibility(View.GONE);
            }
        } else {
            // Unselected rows get back a hidden play icon when they are video or a hidden audio
            // icon when they are audio, lose the checkbox and overlay, and show the download icon
            // again when unsaved.
            if (statusViewHolder.binding.playIcon.getVisibility() == View.GONE && Intrinsics.areEqual(whatsappStatusModel.getFileType(), "VIDEO_VIEW_TYPE")) {
                statusViewHolder.binding.playIcon.setVisibility(View.VISIBLE);
            } else if (statusViewHolder.binding.audioIcon.getVisibility() == View.GONE && Intrinsics.areEqual(whatsappStatusModel.getFileType(), "AUDIO_VIEW_TYPE")) {
                statusViewHolder.binding.audioIcon.setVisibility(View.VISIBLE);
            }
            statusViewHolder.binding.checkboxIcon.setVisibility(View.GONE);
            statusViewHolder.binding.statusImageSelection.setVisibility(View.GONE);
            if (!whatsappStatusModel.isSaved()) {
                statusViewHolder.binding.downloadIcon.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are rebuilt on every bind so they capture the current position i and model,
        // with the holder's clickDelay as the tap delay.
        view.setOnLongClickListener(new LongClickListener(statusViewHolder, statusItemListener, i, 1));
        view.setOnClickListener(new ItemClickListener(view, new ClickEnableRunnable(4, view), statusViewHolder.clickDelay, whatsappStatusModel, view, statusViewHolder, this, statusItemListener, i));
    }

    @Override
    public final int getItemCount() {
        return this.statuses.size();
    }

    public final void clearSelection() {
        try {
            // Clears every item's flag, then leaves selection mode, which notifies
            // selectionListener and rebinds all rows. Any exception is printed and swallowed, so a
            // failure partway through can leave some flags set.
            Iterator<WhatsappStatusModel> it = this.statuses.iterator();
            while (it.hasNext()) {
                it.next().setSelected(false);
            }
            setSelectionMode(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ArrayList<WhatsappStatusModel> getSelectedItems() {
        ArrayList<WhatsappStatusModel> arrayList = new ArrayList<>();
        // Builds a new list on each call from the selected flags, in statuses order; with no
        // statuses, or none selected, the result is empty.
        if (!this.statuses.isEmpty()) {
            for (WhatsappStatusModel whatsappStatusModel : this.statuses) {
                if (whatsappStatusModel.isSelected()) {
                    arrayList.add(whatsappStatusModel);
                }
            }
        }
        return arrayList;
    }

    public final ArrayList<WhatsappStatusModel> getDataWithoutAd() {
        ArrayList<WhatsappStatusModel> arrayList = new ArrayList<>();
        // Replaces the shared StatusModelHolder.statusModels with a fresh list holding every
        // status in order and returns that shared list itself; each entry's file name and download
        // state is logged.
        StatusModelHolder.statusModels = arrayList;
        for (WhatsappStatusModel whatsappStatusModel : this.statuses) {
            Log.d("StatusViewerActivity", "getDataWithoutAd:" + whatsappStatusModel.getFileName() + ' ' + whatsappStatusModel.isDownloaded());
            StatusModelHolder.statusModels.add(whatsappStatusModel);
        }
        return StatusModelHolder.statusModels;
    }

    public final void selectAll(boolean z) {
        // Resets selectedStatuses first, then sets every flag to z. Example: with 3 statuses,
        // selectAll(true) leaves 3 entries and selection mode on, while selectAll(false) leaves
        // the list empty and the mode off.
        this.selectedStatuses.clear();
        for (WhatsappStatusModel selected : this.statuses) {
            selected.setSelected(z);
        }
        if (z) {
            for (WhatsappStatusModel add : this.statuses) {
                this.selectedStatuses.add(add);
            }
        } else {
            for (WhatsappStatusModel remove : this.statuses) {
                this.selectedStatuses.remove(remove);
            }
        }
        setSelectionMode(z);
    }

    public final void toggleSelection(int i) {
        // Flips the flag of item i and mirrors the change in selectedStatuses; an out-of-range i
        // throws IndexOutOfBoundsException from the list. This method never turns selection mode
        // on itself.
        this.statuses.get(i).setSelected(!this.statuses.get(i).isSelected());
        if (this.statuses.get(i).isSelected()) {
            this.selectedStatuses.add(this.statuses.get(i));
        } else {
            this.selectedStatuses.remove(this.statuses.get(i));
        }
        // Leave selection mode once nothing is selected any more
        Iterator<WhatsappStatusModel> it = this.statuses.iterator();
        // anySelected ends false only when the iterator runs out without finding a selected item.
        // Example: if item 2 was the only selected one, toggling it leaves none, so selection mode
        // is turned off and every row rebinds; otherwise only row i is refreshed.
        boolean anySelected = true;
        while (true) {
            if (!it.hasNext()) {
                anySelected = false;
                break;
            } else if (it.next().isSelected()) {
                break;
            }
        }
        if (!anySelected) {
            setSelectionMode(false);
        } else {
            notifyItemChanged(i);
        }
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setData(ArrayList<WhatsappStatusModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "mData");
        this.statuses = arrayList;
        // A full refresh is needed because the whole backing list may have changed.
        notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setSelectionMode(boolean z) {
        // The listener hears the new mode before the refresh, and notifyDataSetChanged then
        // redraws every row's checkbox and overlay state.
        this.isSelectionMode = z;
        StatusItemListener<WhatsappStatusModel> statusItemListener = this.selectionListener;
        if (statusItemListener != null) {
            statusItemListener.onSelectionChanged(z);
        }
        notifyDataSetChanged();
    }
}
