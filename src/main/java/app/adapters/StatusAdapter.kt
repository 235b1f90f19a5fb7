/*
 * Shows WhatsApp statuses in a RecyclerView whose list mixes date-header rows with media rows, and
 * tracks which media rows the user has selected. Selection lives in each model's isSelected flag
 * and is also collected in selectedItems. Every change that can end selection mode goes through
 * setAllSelected, which notifies the selectionListener and redraws all rows. Binding sets icon
 * visibility from file type, saved and downloaded state and selection, loads thumbnails with
 * Glide, and attaches listeners that call back into this adapter. Rows with hasHeader get view
 * type 2.
 */
package app.adapters

import app.ui.binding.BaseStatusVideoBinding
import app.ui.binding.TitleBaseBinding
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.livestatus.StatusItemListener
import app.livestatus.StatusModelHolder
import java.util.Locale
import runnables.ClickEnableRunnable as ViewRunnable
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.utils.WhatsappStatusModel

class StatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds header and media rows in display order; positions given to toggleSelection and to
     * binding index into it.
     */
    var items: ArrayList<WhatsappStatusModel> = ArrayList()
    @JvmField
    var selectedItems: ArrayList<WhatsappStatusModel> = ArrayList()

    @JvmField
    var selectAll: Boolean = false

    /**
     * Replaces the shared StatusModelHolder.statusModels with a new list of the non-header items
     * and returns that same list, so other readers of the holder see it. For example, [header, a,
     * b] yields [a, b].
     */
    fun getItemsWithoutHeaders(): ArrayList<WhatsappStatusModel> {
        val temp = StatusModelHolder.statusModels
        val filteredList = ArrayList<WhatsappStatusModel>()
        StatusModelHolder.statusModels = filteredList
        for (model in items) {
            if (!model.hasHeader) {
                filteredList.add(model)
            }
        }
        return StatusModelHolder.statusModels
    }

    var selectionListener: StatusItemListener<WhatsappStatusModel>? = null
    var onImageClick: ((ImageView, WhatsappStatusModel) -> Unit)? = null


    /**
     * Flags every row, headers included, with the given value. After true, selectedItems holds
     * every item in list order; after false it ends empty because it was cleared first.
     */
    fun selectAll(selectAll: Boolean) {
        selectedItems.clear()
        for (item in items) {
            item.isSelected = selectAll
        }

        if (selectAll) {
            items.forEach { selectedItems.add(it) }
        } else {
            items.forEach { selectedItems.remove(it) }
        }
        setAllSelected(selectAll)
    }

    override fun getItemCount(): Int {
        Log.d("StatusViewerActivity", "getItemCount: ${items.size}")
        return items.size
    }

    /**
     * Unflags every row without touching selectedItems, then leaves selection mode through
     * setAllSelected(false). Any exception is printed and swallowed.
     */
    fun clearSelection() {
        try {
            for (item in items) {
                item.isSelected = false
            }
            setAllSelected(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new list from the flags instead of returning selectedItems, so headers are left out
     * even after selectAll(true). An empty adapter gives an empty list.
     */
    fun getSelectedItems(): ArrayList<WhatsappStatusModel> {
        val selectedItems = ArrayList<WhatsappStatusModel>()
        if (items.isNotEmpty()) {
            for (item in items) {
                if (item.isSelected && !item.hasHeader) {
                    selectedItems.add(item)
                }
            }
        }
        return selectedItems
    }

    /**
     * Flips the flag at position and adds or removes that model in selectedItems. While any row
     * stays selected, only this row is redrawn. Once the last flag clears, as when deselecting the
     * only selected item, setAllSelected(false) ends selection mode and redraws everything. A
     * position outside items throws IndexOutOfBoundsException.
     */
    fun toggleSelection(position: Int) {

        val itemsModel = items[position]
        val status = items[position]
        itemsModel.isSelected = !status.isSelected
        if (items[position].isSelected) {
            selectedItems.add(items[position])
        } else {
            selectedItems.remove(items[position])
        }

        val anySelected = items.any { it.isSelected }
        if (anySelected) {
            notifyItemChanged(position)
        } else {
            setAllSelected(false)
        }
    }

    /**
     * The single place that sets selectAll, informs the listener and redraws the whole list,
     * keeping row visuals and the listener's mode in step.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllSelected(selectAll: Boolean) {
        this.selectAll = selectAll
        selectionListener?.onSelectionChanged(selectAll)
        notifyDataSetChanged()
    }

    /**
     * View type 2 inflates the header layout; every other type gets the status row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return if (viewType == 2) {
            val itemWhatsappStatusListBinding = DataBindingUtil.inflate<TitleBaseBinding>(
                inflater,
                R.layout.item_header_list, parent, false
            )
            ItemViewHolder(itemWhatsappStatusListBinding)
        } else {
            val itemWhatsappStatusListBinding = DataBindingUtil.inflate<BaseStatusVideoBinding>(
                inflater,
                R.layout.item_whatsapp_status_list, parent, false
            )
            StatusViewHolder(itemWhatsappStatusListBinding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the end of items fall back to media type 1 instead of throwing.
        return if (items.size > position && items[position].hasHeader) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside items bind nothing and leave the holder as it was.
        if (items.size > position) {
            val model = items[position]
            if (getItemViewType(position) == 1) {
                val statusViewHolder = holder as StatusViewHolder
                val selectedSize = items.size
                val listener = selectionListener

                val itemView = statusViewHolder.itemView
                if (model.isDownloaded) {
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

                if (model.isSaved) {
                    statusViewHolder.binding.downloadIcon.visibility = View.GONE
                } else {
                    statusViewHolder.binding.downloadIcon.visibility = View.VISIBLE
                }

                statusViewHolder.binding.playIcon.visibility =
                    if (model.fileType == "IMAGE_VIEW_TYPE" || model.fileType == "AUDIO_VIEW_TYPE")
                        View.GONE
                    else View.VISIBLE

                // The audio icon shows for every type except image and video, so unknown file
                // types get it as well.
                if (
                    model.fileType != "IMAGE_VIEW_TYPE" &&
                    model.fileType != "VIDEO_VIEW_TYPE"
                ) {
                    statusViewHolder.binding.audioIcon.visibility = View.VISIBLE
                } else {
                    statusViewHolder.binding.audioIcon.visibility = View.GONE
                }

                statusViewHolder.binding.downloadIcon.setOnClickListener(
                    StatusActionClickListener(
                        model, this, statusViewHolder,
                        itemView, 0
                    )
                )



                // A null uri means the model is loaded from its file path. From API R the Uri goes
                // to Glide directly; below it, its string form is used.
                if (model.uri == null) {
                    Glide.with(itemView.context).load(model.path)
                        .transform(CenterCrop())
                        .into(statusViewHolder.binding.statusImage)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Glide.with(itemView.context).load(model.uri)
                        .transform(CenterCrop())
                        .into(statusViewHolder.binding.statusImage)
                } else {
                    Glide.with(itemView.context).load(model.uri.toString())
                        .transform(CenterCrop())
                        .into(statusViewHolder.binding.statusImage)
                }

                // Selected rows show the checkbox overlay and hide the play and unsaved download
                // icons. Unselected rows restore play for video or audio for audio. Both branches
                // are needed because a recycled holder keeps the previous row's visibility.
                if (model.isSelected) {
                    statusViewHolder.binding.checkboxIcon.visibility = View.VISIBLE
                    statusViewHolder.binding.statusImageSelection.visibility = View.VISIBLE
                    if (statusViewHolder.binding.playIcon.visibility == View.VISIBLE) {
                        statusViewHolder.binding.playIcon.visibility = View.GONE
                    }
                    if (!model.isSaved) {
                        statusViewHolder.binding.downloadIcon.visibility = View.GONE
                    }
                } else {

                    if (statusViewHolder.binding.playIcon.visibility == View.GONE && model.fileType == "VIDEO_VIEW_TYPE") {
                        statusViewHolder.binding.playIcon.visibility = View.VISIBLE
                    } else if (statusViewHolder.binding.audioIcon.visibility == View.GONE && model.fileType == "AUDIO_VIEW_TYPE") {
                        statusViewHolder.binding.audioIcon.visibility = View.VISIBLE
                    }

                    statusViewHolder.binding.checkboxIcon.visibility = View.GONE
                    statusViewHolder.binding.statusImageSelection.visibility = View.GONE
                    if (!model.isSaved) {
                        statusViewHolder.binding.downloadIcon.visibility = View.VISIBLE
                    }

                }


                // Both listeners capture position at bind time, so they depend on rows being
                // rebound after the list changes.
                val longClickListener = LongClickListener(
                    statusViewHolder, listener, position, 0
                )

                itemView.setOnLongClickListener(longClickListener)

                val event = statusViewHolder.lastClickTime
                val runnable = ViewRunnable(4, itemView)

                itemView.setOnClickListener(
                    SingleClickListener(
                        itemView, runnable, event, model,
                        itemView, statusViewHolder, this, listener, position
                    )
                )
            } else {
                val itemViewHolder = holder as ItemViewHolder
                // Sets the process-wide default locale to English before formatting, which affects
                // every later Locale-dependent call in the app.
                Locale.setDefault(Locale.ENGLISH)
                // 86400000 ms is one day, so spans are counted in whole days, and flag 16 is
                // DateUtils.FORMAT_SHOW_DATE. For example, a lastModify from yesterday renders as
                // Yesterday.
                val text = DateUtils.getRelativeTimeSpanString(
                    model.lastModify,
                    System.currentTimeMillis(),
                    86400000L, 16
                ).toString()
                itemViewHolder.binding.titleText.visibility = View.VISIBLE
                itemViewHolder.binding.titleText.text = text
            }
        }
    }



}
