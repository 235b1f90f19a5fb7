/*
 * Binds status models into StatusViewHolder rows, loading each thumbnail with Glide and setting
 * the download, play, audio and selection icons from the model's flags. Taps and long presses go
 * to selectionListener through StatusItemClickListener and StatusLongClickListener, which get the
 * row position captured at bind time. Selection changes that end or start a mode go through
 * setSelectionMode, which tells the listener and redraws every row. markNotDownloaded and
 * markAllDownloaded find rows by file name, and getDataWithoutAd publishes the items into the
 * shared StatusModelHolder list.
 */
package app.statusui;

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

import app.utils.CoroutineUtils;
import app.livestatus.StatusItemListener;
import app.livestatus.StatusModelHolder;
import app.listeners.ClickActionListener;
import app.ui.binding.BaseStatusImageBinding;
import runnables.ClickEnableRunnable;
import functional.BinaryFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import statussaver.statusdownloader.videodownloader.wastatus.R;
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel;

/**
 * Adapter over mData. Each model's isSelected flag is the selection state that binding and
 * getSelectedItems read. selectedItems is a parallel list that setSelectAll and
 * toggleSelection keep up to date, and clearSelection empties.
 */
public final class StatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used by onCreateViewHolder to get the LayoutInflater for each row.
     */
    public Context context;

    /**
     * May stay null; setSelectionMode then skips the notice, and setOnStatusSelectionListener
     * replaces it with a wrapper.
     */
    public StatusItemListener<WhatsappStatusModel> selectionListener;
    public boolean selectionMode;
    public StatusListAdapter(Context context) {
        this.context = context;
        this.mData = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
    }



    @Override
    public final int getItemCount() {
        return mData.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns StatusViewHolder.
        StatusViewHolder holder = (StatusViewHolder) viewHolder;
        WhatsappStatusModel model = mData.get(i);
        Intrinsics.checkNotNullExpressionValue(model, "mData[position]");
        WhatsappStatusModel whatsappStatusModel = model;
        StatusItemListener<WhatsappStatusModel> statusItemListener = selectionListener;

        View view = holder.itemView;

        // The drawable follows isDownloaded, while the visibility set just below follows isSaved,
        // so a saved item hides the icon whatever it shows.
        if (whatsappStatusModel.isDownloaded()) {
            holder.binding.ivDownloadIcon.setImageDrawable(
                    ContextCompat.getDrawable(view.getContext(), R.drawable.ic_saved_circle_icon));
        } else {
            holder.binding.ivDownloadIcon.setImageDrawable(
                    ContextCompat.getDrawable(view.getContext(), R.drawable.ic_download_circle_icon));
        }

        // Update save visibility
        if (whatsappStatusModel.isSaved()) {
            holder.binding.ivDownloadIcon.setVisibility(View.GONE);
        } else {
            holder.binding.ivDownloadIcon.setVisibility(View.VISIBLE);
        }
        // Update play icon visibility
        if (Intrinsics.areEqual(whatsappStatusModel.getFileType(), "IMAGE_VIEW_TYPE") || Intrinsics.areEqual(whatsappStatusModel.getFileType(), "AUDIO_VIEW_TYPE")) {
            holder.binding.ivPlayIcon.setVisibility(View.GONE);
        } else {
            holder.binding.ivPlayIcon.setVisibility(View.VISIBLE);
        }

        // Update audio icon visibility
        if (Intrinsics.areEqual(whatsappStatusModel.getFileType(), "IMAGE_VIEW_TYPE") || Intrinsics.areEqual(whatsappStatusModel.getFileType(), "VIDEO_VIEW_TYPE")) {
            holder.binding.ivAudioIcon.setVisibility(View.GONE);
        } else {
            holder.binding.ivAudioIcon.setVisibility(View.VISIBLE);
        }

        holder.binding.ivDownloadIcon.setOnClickListener(new ClickActionListener(whatsappStatusModel, this, holder, view, 1));

        RequestManager requestManager = Glide.with(view.getContext());
        // Glide loads the file path when one exists and falls back to the content URI otherwise.
        Object path = whatsappStatusModel.getPath();
        if (path == null) {
            path = whatsappStatusModel.getUri();
        }
        requestManager.load(path).into(holder.binding.statusImage);

        // A selected row shows the check overlay and hides the play icon and, for unsaved items,
        // the download icon.
        if (whatsappStatusModel.isSelected()) {
            holder.binding.checkboxIcon.setVisibility(View.VISIBLE);
            holder.binding.seleted.setVisibility(View.VISIBLE);
            if (holder.binding.ivPlayIcon.getVisibility() == View.VISIBLE) {
                holder.binding.ivPlayIcon.setVisibility(View.GONE);
            }
            if (!whatsappStatusModel.isSaved()) {
                holder.binding.ivDownloadIcon.setVisibility(View.GONE);
            }
        } else {
            // Only one of the play or audio icons is restored, because of the else-if, and only
            // when it is currently gone.
            if (holder.binding.ivPlayIcon.getVisibility() == View.GONE && Intrinsics.areEqual(whatsappStatusModel.getFileType(), "VIDEO_VIEW_TYPE")) {
                holder.binding.ivPlayIcon.setVisibility(View.VISIBLE);
            } else if (holder.binding.ivAudioIcon.getVisibility() == View.GONE && Intrinsics.areEqual(whatsappStatusModel.getFileType(), "AUDIO_VIEW_TYPE")) {
                holder.binding.ivAudioIcon.setVisibility(View.VISIBLE);
            }
            holder.binding.checkboxIcon.setVisibility(View.GONE);
            holder.binding.seleted.setVisibility(View.GONE);
            if (!whatsappStatusModel.isSaved()) {
                holder.binding.ivDownloadIcon.setVisibility(View.VISIBLE);
            }
        }
        // The listeners are rebuilt on every bind with the current listener and the position i, so
        // a later setOnStatusSelectionListener reaches rows only once they rebind.
        view.setOnLongClickListener(new StatusLongClickListener(holder, statusItemListener, i));
        long clickDelay = holder.clickDelayMillis;
        // holder.clickDelayMillis is handed to the click listener as its delay, together with a
        // ClickEnableRunnable for the same view.
        view.setOnClickListener(new StatusItemClickListener(view, new ClickEnableRunnable(4, view), clickDelay, whatsappStatusModel, view, holder, this, statusItemListener, i));

    }


    public BinaryFunction<? super ImageView, ? super WhatsappStatusModel, Unit> bindAction;


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the row view itself.
        BaseStatusImageBinding binding = (BaseStatusImageBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_whatsapp_status_list_beta, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …rent, false\n            )");
        return new StatusViewHolder(binding);

    }


    /**
     * Empties selectedItems and resets the per-item flags. Any exception is printed
     * and swallowed, so the reset may be partial.
     */
    public final void clearSelection() {
        // setSelectionMode(false) at the end also tells the listener and redraws every row; an
        // exception thrown before it skips that step.
        try {
            selectedItems.clear();
            for (WhatsappStatusModel it : mData) {
                it.setSelected(false);
            }
            setSelectionMode(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<WhatsappStatusModel> mData;

    public ArrayList<WhatsappStatusModel> selectedItems;


    /**
     * The result is rebuilt from the isSelected flags on each call, so it can differ from
     * selectedItems: after setData with new models, selectedItems still holds the old ones while
     * this reflects the new flags.
     */
    public final ArrayList<WhatsappStatusModel> getSelectedItems() {
        ArrayList<WhatsappStatusModel> selectedItemsLocal = new ArrayList<>();

        if (!mData.isEmpty()) {
            for (WhatsappStatusModel item : mData) {
                if (item.isSelected()) {
                    selectedItemsLocal.add(item);
                }
            }
        }
        return selectedItemsLocal;
    }


    public final ArrayList<WhatsappStatusModel> getDataWithoutAd() {
        // Replaces the shared holder list with a copy of all items and returns it
        ArrayList<WhatsappStatusModel> filteredList = new ArrayList<>();
        // The holder gets the new list before it is filled, and the same object is returned, so
        // the caller and StatusModelHolder share one list.
        StatusModelHolder.statusModels = filteredList;
        for (WhatsappStatusModel currentModel : mData) {
            Log.d("StatusViewerActivity", "getDataWithoutAd:" + currentModel.getFileName() + " " + currentModel.isDownloaded());
            StatusModelHolder.statusModels.add(currentModel);
        }
        return StatusModelHolder.statusModels;
    }


    public final void setSelectAll(boolean selectAll) {
        // Clearing first means calling setSelectAll(true) twice still leaves exactly one entry per
        // item.
        selectedItems.clear();

        for (
                WhatsappStatusModel statusModel : mData) {
            statusModel.setSelected(selectAll);
        }

        if (selectAll) {
            // If selectAll is true, add all items to selectedItems
            for (WhatsappStatusModel item : mData) {
                selectedItems.add(item);
            }
        } else {
            // If selectAll is false, remove all items from selectedItems
            for (WhatsappStatusModel item : mData) {
                selectedItems.remove(item);
            }
        }

        // Set selectionMode to the value of selectAll
        setSelectionMode(selectAll);
    }



    /**
     * With nothing selected, toggleSelection(0) selects item 0, adds it and refreshes only that
     * row; selectionMode is not set to true here. Toggling it again removes it, finds no selected
     * item and calls setSelectionMode(false), which redraws every row.
     */
    public final void toggleSelection(int position) {
        mData.get(position).setSelected(!mData.get(position).isSelected());

        if (mData.get(position).isSelected()) {
            selectedItems.add(mData.get(position));
        } else {
            selectedItems.remove(mData.get(position));
        }
        boolean hasTrueValue = false;

        for (WhatsappStatusModel item : mData) {
            if (item.isSelected()) {
                hasTrueValue = true;
                break;
            }
        }
        if (!hasTrueValue) {
            setSelectionMode(false);
        } else {
            notifyItemChanged(position);
        }
    }




    @SuppressLint("NotifyDataSetChanged")
    public final void setData(ArrayList<WhatsappStatusModel> mData) {
        // The list is kept by reference, not copied, and selectedItems is left as it was.
        Intrinsics.checkNotNullParameter(mData, "mData");

        this.mData = mData;

        notifyDataSetChanged(); // Notify adapter of data set change
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setSelectionMode(boolean mode) {
        selectionMode = mode;
        StatusItemListener<WhatsappStatusModel> listener = selectionListener;
        if (listener != null) {
            listener.onSelectionChanged(mode);
        }
        // Every mode change redraws all rows, so the selection overlay is updated at once for the
        // whole list.
        notifyDataSetChanged();
    }


    public final void markNotDownloaded(WhatsappStatusModel waStatusModel) {
        Intrinsics.checkNotNullParameter(waStatusModel, "waStatusModel");
        // ik counts positions alongside the loop; the overflow check can fire only past
        // Integer.MAX_VALUE items.
        int ik = 0;
        for (Object obj : mData) {
            int i = ik++;
            if (i < 0) {
                CoroutineUtils.throwIndexOverflow();
                throw null;
            }

            WhatsappStatusModel statusModel = (WhatsappStatusModel) obj;
            // Every row with the same file name is reset and refreshed on its own, not only the
            // first match.
            if (Intrinsics.areEqual(waStatusModel.getFileName(), statusModel.getFileName())) {
                mData.get(i).setDownloaded(false);
                notifyItemChanged(i);
            }
        }
    }

    public final void markAllDownloaded() {
        int i1 = 0;
        // Works from selectedItems rather than the isSelected flags, comparing each entry with
        // every row by file name, then redraws everything once at the end.
        for (Object obj2 : selectedItems) {
            int i2 = i1++;
            if (i2 < 0) {
                CoroutineUtils.throwIndexOverflow();
                throw null;
            }

            WhatsappStatusModel statusModel2 = (WhatsappStatusModel) obj2;
            int i3 = 0;
            for (Object obj3 : mData) {
                int i = i3++;
                if (i < 0) {
                    CoroutineUtils.throwIndexOverflow();
                    throw null;
                }

                WhatsappStatusModel statusModel = (WhatsappStatusModel) obj3;
                if (Intrinsics.areEqual(statusModel2.getFileName(), statusModel.getFileName())) {
                    mData.get(i).setDownloaded(true);

                }
            }

        }
        notifyDataSetChanged();
    }

    /** Whether rows are being selected (the same flag as selectionMode). */
    public final boolean isInSelectionMode() {
        return selectionMode;
    }

    public final int getSelectedItemCount() {
        // Counts the isSelected flags, not the entries in selectedItems.
        return getSelectedItems().size();
    }

    /** The selected statuses, as the toolbar actions read them. */
    public final ArrayList<WhatsappStatusModel> getSelectedStatuses() {
        return getSelectedItems();
    }

    public final ArrayList<WhatsappStatusModel> getSelectedList() {
        // Returns the adapter's own list, so a caller that changes it changes the adapter's
        // selection record.
        return selectedItems;
    }

    /** Item callbacks of a page that shows statuses without selecting them. */
    public interface ItemListener {
        void onItemClicked(WhatsappStatusModel status, int position, View sharedView);

        void onItemLongClicked(WhatsappStatusModel status, int position);
    }

    /** Routes taps and long presses to {@code listener} instead of selecting rows. */
    public final void setOnStatusSelectionListener(final ItemListener listener) {
        // The wrapper ignores mode changes, reports a long press as onItemLongClicked with the row
        // at that position, and passes a null shared view on tap.
        this.selectionListener = new StatusItemListener<WhatsappStatusModel>() {
            @Override
            public void onSelectionChanged(boolean selected) {
            }

            @Override
            public void onItemAction(int position) {
                listener.onItemLongClicked(mData.get(position), position);
            }

            @Override
            public void onStatusClicked(int position, WhatsappStatusModel statusModel) {
                listener.onItemClicked(statusModel, position, null);
            }
        };
    }

    /** The download icon's action (bindAction). */
    public final void setOnBindActionListener(BinaryFunction<? super ImageView, ? super WhatsappStatusModel, Unit> action) {
        this.bindAction = action;
    }
}
