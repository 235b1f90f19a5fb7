/*
 * A RecyclerView adapter that shows status models as grid rows mixed with date header rows, all
 * held in one items list. Selection is kept twice: as the isSelected flag on each model and in the
 * selectedItems list. toggleItem and selectAll update both. setAllSelected is the common end
 * point: it records allSelected, tells selectionListener and redraws every row. Binding installs
 * the click, long-click and download listeners on each row, passing in the adapter and the row's
 * position.
 */
package app.statusui

import android.annotation.SuppressLint
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapters.LongClickListener
import app.adapters.StatusActionClickListener
import app.ui.binding.TitleBaseBinding as ItemHeaderListBinding
import app.ui.binding.BaseStatusImageBinding as ItemWhatsappStatusListBetaBinding
import app.livestatus.StatusItemListener
import app.livestatus.StatusModelHolder
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

internal class StatusAdapter(
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The rows on screen, headers included. A model with hasHeader set is drawn as a date header
     * instead of a status tile.
     */
    @JvmField
    internal var items = ArrayList<WhatsappStatusModel>()
    /**
     * The selection as a list, kept in step with the isSelected flags by toggleItem, selectAll and
     * deselectAll. getSelectedItems does not read it; checkedItems does.
     */
    @JvmField
    internal var selectedItems = ArrayList<WhatsappStatusModel>()
    @JvmField
    var clickListener: ((v:ImageView,view: WhatsappStatusModel) -> Unit)? = null
    /**
     * Told through onSelectionChanged each time setAllSelected runs, and also handed to every
     * row's click and long-click listener at bind time.
     */
    @JvmField
    internal var selectionListener: StatusItemListener<WhatsappStatusModel>? = null
    /**
     * The last value given to setAllSelected. deselectAll, and toggleItem when no row stays
     * selected, both set it back to false.
     */
    @JvmField
    internal var allSelected = false

    override fun getItemCount(): Int {
        Log.d("StatusViewerActivity", "getItemCount: " + items.size)
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end of items counts as a status row. For example, with 5 items,
        // position 5 gives 1, while a row with hasHeader set gives 2.
        return if (items.size > position && items[position].hasHeader) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater =
            parent.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // View type 2 inflates the header layout; any other type inflates the status tile layout.
        if (viewType == 2) {
            val binding =
                DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_header_list, parent, false)
            val viewBinding = binding as ItemHeaderListBinding
            return HeaderViewHolder(viewBinding)
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.item_whatsapp_status_list_beta,
            parent,
            false
        )
        val viewBinding = binding as ItemWhatsappStatusListBetaBinding
        return StatusViewHolder2(viewBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // An out-of-range position binds nothing, so the holder keeps whatever it showed before.
        if (items.size > position) {
            val whatsappStatusModel = items[position]
            // The type is worked out again from the model, so the cast below relies on the holder
            // having been created for the same type.
            if (getItemViewType(position) == 1) {
                val statusViewHolder = viewHolder as StatusViewHolder2
                val size = items.size
                val selectionListener = selectionListener
                val itemView = statusViewHolder.itemView
                // The drawable follows isDownloaded, while visibility is set next from isSaved. A
                // saved row hides the icon whatever drawable it holds.
                if (whatsappStatusModel.isDownloaded) {
                    statusViewHolder.binding.downloadIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_saved_circle_icon
                        )
                    )
                } else {
                    statusViewHolder.binding.downloadIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.ic_download_circle_icon
                        )
                    )
                }
                if (whatsappStatusModel.isSaved) {
                    statusViewHolder.binding.downloadIcon.visibility = View.GONE
                } else {
                    statusViewHolder.binding.downloadIcon.visibility = View.VISIBLE
                }
                // The play icon shows only for types other than image and audio, and the audio
                // icon only for types other than image and video. For example, "VIDEO_VIEW_TYPE"
                // shows play and hides audio.
                if (whatsappStatusModel.fileType == "IMAGE_VIEW_TYPE" || whatsappStatusModel.fileType == "AUDIO_VIEW_TYPE") {
                    statusViewHolder.binding.playIcon.visibility = View.GONE
                } else {
                    statusViewHolder.binding.playIcon.visibility = View.VISIBLE
                }
                if (whatsappStatusModel.fileType == "IMAGE_VIEW_TYPE" || whatsappStatusModel.fileType == "VIDEO_VIEW_TYPE") {
                    statusViewHolder.binding.audioIcon.visibility = View.GONE
                } else {
                    statusViewHolder.binding.audioIcon.visibility = View.VISIBLE
                }
                statusViewHolder.binding.downloadIcon.setOnClickListener(
                    StatusActionClickListener(whatsappStatusModel, this, statusViewHolder, itemView, 2)
                )
                // A null uri means the file path is loaded. From API 30 the Uri object itself is
                // loaded; below that, its string form is. Every case is center-cropped into the
                // tile.
                if (whatsappStatusModel.uri == null) {
                    Glide.with(itemView.context).load(whatsappStatusModel.path)
                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                        .into(statusViewHolder.binding.statusImage)
                } else if (Build.VERSION.SDK_INT >= 30) {
                    Glide.with(itemView.context)
                        .load(whatsappStatusModel.uri)
                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                        .into(statusViewHolder.binding.statusImage)
                } else {
                    Glide.with(itemView.context).load(whatsappStatusModel.uri.toString())
                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop())
                        .into(statusViewHolder.binding.statusImage)
                }
                // Holders are recycled, so each branch must set every overlay, because the other
                // branch may have changed it on an earlier bind. Selected rows show the checkbox
                // and the selection layer and hide play and download.
                if (whatsappStatusModel.isSelected) {
                    statusViewHolder.binding.checkboxIcon.visibility = View.VISIBLE
                    statusViewHolder.binding.statusImageSelection.visibility = View.VISIBLE
                    if (statusViewHolder.binding.playIcon.visibility == View.VISIBLE) {
                        statusViewHolder.binding.playIcon.visibility = View.GONE
                    }
                    if (!whatsappStatusModel.isSaved) {
                        statusViewHolder.binding.downloadIcon.visibility = View.GONE
                    }
                } else {
                    if (statusViewHolder.binding.playIcon.visibility == View.GONE && whatsappStatusModel.fileType == "VIDEO_VIEW_TYPE") {
                        statusViewHolder.binding.playIcon.visibility = View.VISIBLE
                    } else if (statusViewHolder.binding.audioIcon.visibility == View.GONE && whatsappStatusModel.fileType == "AUDIO_VIEW_TYPE") {
                        statusViewHolder.binding.audioIcon.visibility = View.VISIBLE
                    }
                    statusViewHolder.binding.checkboxIcon.visibility = View.GONE
                    statusViewHolder.binding.statusImageSelection.visibility = View.GONE
                    // Saved rows keep the download icon GONE from the isSaved check above; only
                    // unsaved rows get it back.
                    if (!whatsappStatusModel.isSaved) {
                        statusViewHolder.binding.downloadIcon.visibility = View.VISIBLE
                    }
                }
                // The position is captured at this bind, so the listener holds the index the row
                // had when it was last bound.
                itemView.setOnLongClickListener(
                    LongClickListener(
                        statusViewHolder,
                        selectionListener,
                        position,
                        2
                    )
                )
                // re-enables the item after the debounced click
                val resetAction = Runnable { itemView.isEnabled = true }
                // The click listener receives the reset runnable together with the holder's
                // debounceMillis, plus the model, adapter, selection listener and the bound
                // position.
                itemView.setOnClickListener(
                    StatusItemClickListener2(
                        itemView,resetAction,statusViewHolder.debounceMillis ,whatsappStatusModel,
                        itemView, statusViewHolder,
                        this,
                        selectionListener,
                        position
                    )
                )
            } else {
                val headerViewHolder = viewHolder as HeaderViewHolder
                // This changes the process-wide default Locale on every header bind, not just for
                // this call.
                Locale.setDefault(Locale.ENGLISH)
                // The minimum resolution of 86,400,000 ms (24 × 60 × 60 × 1000) is one day, so the
                // header counts whole days rather than hours or minutes.
                val relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(
                    whatsappStatusModel.lastModify, System.currentTimeMillis(), 86400000, 16
                ).toString()
                headerViewHolder.binding.titleText.visibility = View.VISIBLE
                headerViewHolder.binding.titleText.text = relativeTimeSpanString
            }
        }
    }

    /**
     * Clears every flag and selectedItems, and redraws. Any exception is printed and swallowed.
     */
    @JvmName("deselectAll")
    internal fun deselectAll() {
        try {
            selectedItems.clear()
            for (whatsappStatusModel in items) {
                whatsappStatusModel.isSelected = false
            }
            // Through setAllSelected, the listener is told and every row is redrawn without its
            // overlay.
            setAllSelected(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmName("selectAll")
    internal fun selectAll(z: Boolean) {
        selectedItems.clear()
        for (whatsappStatusModel in items) {
            whatsappStatusModel.isSelected = z
        }
        if (z) {
            for (whatsappStatusModel2 in items) {
                selectedItems.add(
                    whatsappStatusModel2
                )
            }
        } else {
            for (whatsappStatusModel3 in items) {
                selectedItems.remove(
                    whatsappStatusModel3
                )
            }
        }
        setAllSelected(z)
    }

    /**
     * notifyDataSetChanged rebinds every row, so each checkbox overlay is redrawn from its model's
     * isSelected flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    @JvmName("setAllSelected")
    internal fun setAllSelected(all: Boolean) {
        allSelected = all
        val selectionListener = selectionListener
        selectionListener?.onSelectionChanged(all)
        notifyDataSetChanged()
    }

    internal val selectedStatuses: ArrayList<WhatsappStatusModel>
        get() {
            val arrayList =
                ArrayList<WhatsappStatusModel>()
            if (!items.isEmpty()) {
                for (whatsappStatusModel in items) {
                    if (whatsappStatusModel.isSelected && !whatsappStatusModel.hasHeader) {
                        arrayList.add(
                            whatsappStatusModel
                        )
                    }
                }
            }
            return arrayList
        }

    @get:JvmName("getItemsWithoutHeaders")
    internal val itemsWithoutHeaders: ArrayList<WhatsappStatusModel>
        get() {
            val list = StatusModelHolder.statusModels
            val arrayList: ArrayList<WhatsappStatusModel> = ArrayList()
            StatusModelHolder.statusModels = arrayList
            for (whatsappStatusModel in items) {
                if (!whatsappStatusModel.hasHeader) {
                    arrayList.add(
                        whatsappStatusModel
                    )
                }
            }
            return StatusModelHolder.statusModels
        }

    @JvmName("toggleItem")
    internal fun toggleItem(i: Int) {
        items[i].isSelected = !items[i].isSelected
        if (items[i].isSelected) {
            selectedItems.add(items[i])
        } else {
            selectedItems.remove(items[i])
        }
        var z = false
        for (whatsappStatusModel in items) {
            if (whatsappStatusModel.isSelected) {
                z = true
            }
        }
        if (!z) {
            setAllSelected(false)
        } else {
            notifyItemChanged(i)
        }
    }

    @JvmName("deleteItem")
    internal fun deleteItem(whatsappStatusModel: WhatsappStatusModel?): Boolean {
        if (whatsappStatusModel?.path==null){
            return false
        }
        if (File(whatsappStatusModel.path!!).delete()) {
            items.remove(whatsappStatusModel)
            return true
        }
        return false
    }

    /** The selected statuses without headers, for Kotlin and Java callers alike. */
    fun getSelectedStatuses(): ArrayList<WhatsappStatusModel> = selectedStatuses

    /** The selected rows, as the toolbar actions read them (built from the isSelected flags). */
    fun getSelectedItems(): ArrayList<WhatsappStatusModel> = selectedStatuses

    /**
     * Returns the selectedItems list itself, so changes made through it change the adapter's own
     * selection list.
     */
    val checkedItems: ArrayList<WhatsappStatusModel> get() = selectedItems

    /** Leaves selection mode: every row is deselected and the selection emptied. */
    fun clearSelection() {
        selectedItems.clear()
        deselectAll()
    }
}
