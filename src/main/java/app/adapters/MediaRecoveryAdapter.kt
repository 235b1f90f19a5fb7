/*
 * Shows a flat list of recovered media records in a RecyclerView, mixing date header rows with
 * image, video, PDF, document and audio rows. Each row's view type comes from the record's name
 * suffix, and onBindViewHolder fills the matching holder and wires selection clicks that flip
 * isSelected on the shared MediaEntity objects. Audio rows play inline through one ExoPlayer
 * shared by the whole adapter. playingPosition and currentAudioHolder mark which row owns that
 * player, and a Handler loop on message 1845 pushes the player position into that row's seek bar
 * and time label. releasePlayer frees the player and returns playingPosition to -1, while onPause
 * only pauses it.
 */
package app.adapters

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.setClickAction
import app.ui.binding.BaseVideoItemBinding
import app.ui.binding.DateHeaderBaseBinding
import app.ui.binding.FileItemBaseBinding
import app.ui.binding.PdfItemBaseBinding
import app.ui.binding.ThumbnailItemBinding
import ads.AdConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.exoplayer2.ExoPlayer
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.utils.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Also serves as the Handler.Callback for progressHandler, so progress ticks are handled by
 * handleMessage on this same instance.
 */
class MediaRecoveryAdapter(var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Handler.Callback {
    /**
     * Audio rows call this after the tap has already flipped isSelected on the item, so the
     * listener sees the new state.
     */
    @JvmField
    var selectionListener: ((MediaEntity, View) -> Unit)? = null
    @JvmField
    var selectionLongClickListener: ((MediaEntity, View) -> Unit)? = null
    /**
     * Null until the first audio tap and again after releasePlayer; onClick releases the old
     * instance before building a new one for another row.
     */
    @JvmField
    var player: ExoPlayer? = null
    /**
     * Adapter position of the audio row that owns the player, or -1 when none. It is compared with
     * adapterPosition, so inserting or removing rows above it without updating it points playback
     * at a different row.
     */
    @JvmField
    var playingPosition = -1
    /**
     * Holder that currently shows the playing row. Progress ticks, icon changes and preparePlayer
     * write to it, and onBindViewHolder reassigns it when the playing row is bound into another
     * holder.
     */
    @JvmField
    var currentAudioHolder: AudioViewHolder? = null
    /**
     * Built with this adapter as callback on the Looper of the constructing thread, so the adapter
     * must be created on a thread that has one, normally the main thread.
     */
    val progressHandler: Handler = Handler(this)
    /**
     * Set by the first play-button tap and not cleared anywhere in this class; once true,
     * resetAudioHolder stops zeroing the seek bar and time label.
     */
    @JvmField
    var userInteracted = false
    @JvmField
    var imageClickListener: ((MediaEntity, View) -> Unit)? = null
    @JvmField
    var videoClickListener: ((MediaEntity, View) -> Unit)? = null
    @JvmField
    var documentClickListener: ((MediaEntity, View) -> Unit)? = null
    @JvmField
    var pdfClickListener: ((MediaEntity, View) -> Unit)? = null
    @JvmField
    var audioClickListener: ((MediaEntity, View) -> Unit)? = null
    @JvmField
    var itemLongClickListener: ((MediaEntity, View) -> Unit)? = null

    /**
     * Indexed directly by adapter position, so callers that change it must notify the adapter;
     * header rows sit in the same list as media rows.
     */
    @JvmField
    var mediaDataList = ArrayList<MediaEntity>()

    // View types: 3 image, 4 video, 5 document, 6 pdf, 7 audio, 8 date header
    override fun getItemViewType(position: Int): Int {
        // Every suffix branch excludes headers, so a header is always type 8 whatever its name.
        // Suffix checks are case-sensitive and the first match wins: "a.mp4" gives 4, while
        // "A.JPG" or a non-header with a null name falls through to 5, the document row.
        return if (!mediaDataList[position].isHeader && mediaDataList[position].name != null && mediaDataList[position].name!!.endsWith(
                ".mp4"
            )
        ) {
            4
        } else if (!mediaDataList[position].isHeader && mediaDataList[position].name != null && mediaDataList[position].name!!.endsWith(
                ".jpg"
            )
        ) {
            3
        } else if (!mediaDataList[position].isHeader && mediaDataList[position].name != null && mediaDataList[position].name!!.endsWith(
                ".webp"
            )
        ) {
            3
        } else if (!mediaDataList[position].isHeader && mediaDataList[position].name != null && mediaDataList[position].name!!.endsWith(
                ".mp3"
            )
        ) {
            7
        } else if (!mediaDataList[position].isHeader && mediaDataList[position].name != null && mediaDataList[position].name!!.endsWith(
                ".opus"
            )
        ) {
            7
        } else if (!mediaDataList[position].isHeader && mediaDataList[position].name != null && mediaDataList[position].name!!.endsWith(
                ".pdf"
            )
        ) {
            6
        } else if (mediaDataList[position].isHeader) {
            8
        } else {
            5
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 3, 4, 5, 6 and 8 lands in the else branch, which builds an audio
        // row; that row is inflated without data binding because AudioViewHolder looks up its
        // views by id.
        return when (viewType) {
            3 -> {
                val binding = DataBindingUtil.inflate<FileItemBaseBinding>(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    R.layout.media_recovery_images_item,
                    parent,
                    false
                )
                ImageViewHolder(binding)
            }

            4 -> {
                val binding = DataBindingUtil.inflate<BaseVideoItemBinding>(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    R.layout.media_recovery_videos_item,
                    parent,
                    false
                )
                VideoViewHolder(binding)
            }

            8 -> {
                val binding = DataBindingUtil.inflate<DateHeaderBaseBinding>(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    R.layout.media_recovery_date_item,
                    parent,
                    false
                )
                DateViewHolder(binding)
            }

            6 -> {
                val binding = DataBindingUtil.inflate<PdfItemBaseBinding>(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    R.layout.media_recovery_pdf_files_item,
                    parent,
                    false
                )
                PdfViewHolder(binding)
            }

            5 -> {
                val binding = DataBindingUtil.inflate<ThumbnailItemBinding>(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    R.layout.media_recovery_documents_item,
                    parent,
                    false
                )
                DocumentViewHolder(binding)
            }

            else -> AudioViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.media_recovery_music_item, parent, false)
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only a recycled holder at the playing position triggers this. The player keeps running,
        // but currentAudioHolder is dropped so ticks and icon updates stop writing to a view that
        // may be reused for another row, until the playing row is bound again.
        if (playingPosition == holder.adapterPosition) {
            currentAudioHolder?.let {
                resetAudioHolder(it)
                currentAudioHolder = null
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mediaDataList[position]
        // Recomputed from the same suffix rules that chose the holder in onCreateViewHolder, so
        // the cast in each branch matches the holder type.
        val viewType = getItemViewType(position)

        when (viewType) {

            7 -> {

                (holder as AudioViewHolder).apply {
                    // Holders are recycled, so a holder that last showed the playing row must be
                    // reset here. The holder now showing that row becomes currentAudioHolder and
                    // resumes ticks if the player is playing.
                    if (position == playingPosition) {
                        currentAudioHolder = this
                        updatePlayPauseIcon()
                    } else {
                        resetAudioHolder(this)
                    }
                    if (item.path?.endsWith(".opus") == true) {
                        musicIconView.setImageResource(R.drawable.ic_voice_icon)
                    }
                    item.dateCreated?.let {
                        elapsedTimeView.text = AdConfig.formatDate(5, item.dateCreated!!.toLong())
                    }

                    nameView.text = item.name
                    if (item.path != null) {
                        // File.length gives 0 for a missing file, so a row whose file is gone
                        // shows "0.00 Kb" rather than failing.
                        sizeView.text = formatFileSize(File(item.path!!).length())
                    }
                    if (item.isSelected) {
                        selectedOverlay.visibility = View.VISIBLE
                    } else {
                        selectedOverlay.visibility = View.GONE
                    }
                    // The click flips isSelected on the shared MediaEntity and updates only this
                    // row's overlay, without notifying the adapter.
                    holder.itemView.setOnClickListener {
                        // 1. Update selection state
                        item.isSelected = !item.isSelected

                        // 2. Update UI immediately
                        holder.selectedOverlay.visibility =
                            if (item.isSelected) View.VISIBLE else View.GONE

                        // 3. Notify listener
                        if (selectionListener != null)
                            selectionListener!!.invoke(item, it)
                    }
                    // Does the same toggle as a click but reports to selectionLongClickListener,
                    // and returns true to consume the event so no click follows.
                    holder.itemView.setOnLongClickListener {
                        // 1. Update selection state
                        item.isSelected = !item.isSelected

                        // 2. Update UI immediately
                        holder.selectedOverlay.visibility =
                            if (item.isSelected) View.VISIBLE else View.GONE

                        // 3. Notify listener
                        if (selectionLongClickListener != null)
                            selectionLongClickListener!!.invoke(item, it)
                        return@setOnLongClickListener true
                    }
                }

            }

            8 -> {
                val dateViewHolder = holder as DateViewHolder
                // With DAY_IN_MILLIS as the minimum resolution, times within the past week read as
                // relative days such as yesterday, and older ones as a date. A null dateCreated
                // sets null text, which the TextView shows as empty.
                val datee: String? = if (item.dateCreated != null) DateUtils
                    .getRelativeTimeSpanString(
                        item.dateCreated!!.toLong(),
                        System.currentTimeMillis(),
                        DateUtils.DAY_IN_MILLIS,
                        DateUtils.FORMAT_SHOW_DATE
                    ).toString() else null
                dateViewHolder.binding.dateText.visibility = View.VISIBLE
                dateViewHolder.binding.dateText.text = datee
            }

            6 -> {
                val pdfViewHolder = holder as PdfViewHolder
                pdfViewHolder.binding.titleText.text = item.name
                if (item.dateCreated != null) {
                    pdfViewHolder.binding.timeText.text = AdConfig.formatDate(5, item.dateCreated!!.toLong())
                }
                if (item.path != null) {
                    pdfViewHolder.binding.sizeText.text =
                        formatFileSize(File(item.path!!).length())
                }
                // A new IO scope is created on each bind, so scrolling back to a PDF row starts
                // another PdfThumbnailLambda job for that item and holder.
                CoroutineUtils.launch(
                    CoroutineScope(Dispatchers.IO),
                    null, PdfThumbnailLambda(item, this, pdfViewHolder, null),
                    3
                )

                if (item.isSelected) {
                    pdfViewHolder.binding.selectedView.visibility = View.VISIBLE
                } else {
                    pdfViewHolder.binding.selectedView.visibility = View.GONE
                }
                setClickAction(pdfViewHolder.binding.root,
                    FileSelectionAction(
                        this,
                        item,
                        pdfViewHolder
                    ) as () -> Unit
                )
                // setOnLongClickListener replaces the listener left by the holder's previous item,
                // so each bind must set it again for the current item.
                pdfViewHolder.binding.root.setOnLongClickListener(
                    FileLongClickListener(
                        this,
                        item,
                        pdfViewHolder
                    )
                )
            }

            3 -> {
                val imageViewHolder = holder as ImageViewHolder
                imageViewHolder.binding.nameText.text = item.name
                if (item.dateCreated != null) {
                    imageViewHolder.binding.timeText.text = AdConfig.formatDate(5, item.dateCreated!!.toLong())
                }
                if (item.path != null) {
                    imageViewHolder.binding.sizeText.text =
                        formatFileSize(File(item.path!!).length())
                }
                // Glide is started only for a file that still exists on disk. RoundedCorners(16)
                // is a corner radius in pixels, applied after the center crop.
                if (item.path?.let { File(it) }?.exists() == true) {
                    Glide.with(context)
                        .load(item.path)
                        .transform(CenterCrop(), RoundedCorners(16))
                        .into(imageViewHolder.binding.imageView)
                }
                if (item.isSelected) {
                    imageViewHolder.binding.selectedView.visibility = View.VISIBLE
                } else {
                    imageViewHolder.binding.selectedView.visibility = View.GONE
                }
                setClickAction(imageViewHolder.binding.root,
                    VideoSelectionAction(
                        this,
                        item,
                        imageViewHolder
                    ) as () -> Unit
                )
                imageViewHolder.binding.root.setOnLongClickListener(
                    ChatLongClickListener(
                        this,
                        item,
                        imageViewHolder,
                        0
                    )
                )
            }

            4 -> {
                val videoViewHolder = (holder as VideoViewHolder)
                videoViewHolder.binding.nameText.text = item.name
                if (item.dateCreated != null) {
                    videoViewHolder.binding.timeText.text = AdConfig.formatDate(5, item.dateCreated!!.toLong())
                }
                if (item.path != null) {
                    videoViewHolder.binding.sizeText.text =
                        formatFileSize(File(item.path!!).length())
                }
                // For a local video file, Glide decodes a still frame, and that frame becomes the
                // row's thumbnail.
                if (item.path?.let { File(it) }?.exists() == true) {
                    Glide.with(context)
                        .load(item.path)
                        .transform(CenterCrop(), RoundedCorners(16))
                        .into(videoViewHolder.binding.deletedVideoIcon)
                }
                if (item.isSelected) {
                    videoViewHolder.binding.selectedView.visibility = View.VISIBLE
                } else {
                    videoViewHolder.binding.selectedView.visibility = View.GONE
                }
                setClickAction(videoViewHolder.binding.root,
                    ClipSelectionAction(
                        this,
                        item,
                        videoViewHolder
                    ) as () -> Unit
                )
                videoViewHolder.binding.root.setOnLongClickListener(
                    VideoLongClickListener(
                        this,
                        item,
                        videoViewHolder
                    )
                )

            }

            5 -> {
                val documentViewHolder = holder as DocumentViewHolder
                documentViewHolder.binding.tertiaryText.text = item.name
                if (item.dateCreated != null) {
                    documentViewHolder.binding.secondaryText.text =
                        AdConfig.formatDate(5, item.dateCreated!!.toLong())
                }
                if (item.path != null) {
                    documentViewHolder.binding.primaryText.text =
                        formatFileSize(File(item.path!!).length())
                }
                // Documents get a fixed icon chosen by suffix. Loading it through Glide lets it
                // replace any request still pending on the recycled ImageView.
                Glide.with(context)
                    .load(
                        if (item.name != null && item.name!!.endsWith(".pdf")) {
                            R.drawable.ic_pdf_icon
                        } else if (item.name != null && item.name!!.endsWith(".docx")) {
                            R.drawable.ic_doc_icon
                        } else if (item.name != null && item.name!!.endsWith(".doc")) {
                            R.drawable.ic_doc_icon
                        } else if (item.name != null && item.name!!.endsWith(".txt")) {
                            R.drawable.ic_txt_icon
                        } else if (item.name != null && item.name!!.endsWith(".ppt")) {
                            R.drawable.ic_ppt_icon
                        } else if (item.name != null && item.name!!.endsWith(".pptx")) {
                            R.drawable.ic_ppt_icon
                        } else if (item.name != null && item.name!!.endsWith(".xls")) {
                            R.drawable.ic_xls_icon
                        } else if (item.name != null && item.name!!.endsWith(".xlsx")) {
                            R.drawable.ic_xls_icon
                        } else if (item.name != null && item.name!!.endsWith(".csv")) {
                            R.drawable.ic_xls_icon
                        } else if (item.name != null && item.name!!.endsWith(".zip")) {
                            R.drawable.ic_zip_icon
                        } else {
                            R.drawable.ic_other_type_doc_icon
                        }
                    )
                    .into(documentViewHolder.binding.thumbnailImage)
                // For documents, the separator view doubles as the selection mark.
                if (item.isSelected) {
                    documentViewHolder.binding.separator.visibility = View.VISIBLE
                } else {
                    documentViewHolder.binding.separator.visibility = View.GONE
                }
                setClickAction(documentViewHolder.binding.root,
                    DocumentSelectionAction(
                        this,
                        item,
                        documentViewHolder
                    ) as () -> Unit
                )
                documentViewHolder.binding.root.setOnLongClickListener(
                    DocumentLongClickListener(
                        this,
                        item,
                        documentViewHolder
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * An inner class, because play, pause and seek read and write the adapter's shared player
     * state.
     */
    inner class AudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {
        var playPauseButton: ImageView = itemView.findViewById(R.id.iv_play_pause)
        var musicIconView: ImageView = itemView.findViewById(R.id.musicIcon)
        @JvmField
        var seekBar: SeekBar = itemView.findViewById(R.id.sbProgress)
        var elapsedTimeView: TextView = itemView.findViewById(R.id.tv_time_arrived)
        @JvmField
        var totalTimeView: TextView = itemView.findViewById(R.id.total_time)
        var nameView: TextView = itemView.findViewById(R.id.nameOfAudio)
        var sizeView: TextView = itemView.findViewById(R.id.tv_size_of_audio)
        @JvmField
        var selectedOverlay: View = itemView.findViewById(R.id.v_seletedViewAudio)

        init {
            playPauseButton.setOnClickListener(this)
            seekBar.setOnSeekBarChangeListener(this)
            currentAudioHolder?.seekBar?.progress = 0
        }


        /**
         * Tapping the row that owns the player toggles playWhenReady. Tapping another row moves
         * ownership to it, resets the old holder's views, releases the old player and builds a
         * fresh one for this file. Any exception, such as a FileProvider path error, is printed
         * and swallowed.
         */
        override fun onClick(view: View) {
            try {
                userInteracted = true
                if (adapterPosition == playingPosition) {
                    if (player != null && player!!.isPlaying) {
                        player?.playWhenReady = false
                    } else {
                        player?.playWhenReady = true
                        player?.play()
                    }
                } else {
                    // Ownership moves before the path is read, so playingPosition selects the item
                    // whose file is played.
                    playingPosition = adapterPosition
                    if (player != null) {
                        currentAudioHolder?.let {
                            resetAudioHolder(it)
                        }
                        player?.release()
                    }
                    // Must be set before preparePlayer, which enables currentAudioHolder's seek
                    // bar.
                    currentAudioHolder = this
                    val path = mediaDataList[playingPosition].path
                    path?.let {
                        val builder = ExoPlayer.Builder(context)
                        // A new builder is made per track. Its buildCalled flag must be false when
                        // checked here and is set true right after.
                        player = builder.build()
                        preparePlayer(it)
                    }
                }
                // ExoPlayer reports isPlaying only once it is ready and set to play. Right after a
                // new track is prepared, this call may therefore still show the play icon and skip
                // the tick.
                updatePlayPauseIcon()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only drags by the user on the playing row seek. The updates from handleMessage
            // arrive with fromUser false, so they do not feed back into seekTo.
            if (fromUser && adapterPosition == playingPosition) {
                player?.seekTo(progress.toLong())
                // The dragged position is also kept on the MediaEntity in audioProgress.
                mediaDataList[playingPosition].audioProgress = progress
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }


    override fun getItemCount(): Int {
        return mediaDataList.size
    }

    // Message 1845 refreshes the playing item's progress every 100 ms
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1845) {
            // Seek bar progress uses the same unit as currentPosition, which is why
            // onProgressChanged passes progress straight to seekTo.
            currentAudioHolder?.seekBar?.progress = (if (player != null) player!!.currentPosition.toInt() else 0)
            if (player != null) {
                val millis = player!!.currentPosition
                // The label gets the current position, not the track length, as minutes within the
                // hour and seconds. For example, 125300 ms gives 2 minutes and 125 - 120 = 5
                // seconds, so "02:05"; hours are dropped, so 3725000 ms also shows "02:05".
                currentAudioHolder?.totalTimeView?.text = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(millis)
                    ),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millis
                        )
                    )
                )
            }
            // Rescheduling keeps the loop alive until resetAudioHolder or updatePlayPauseIcon
            // removes pending 1845 messages; other message codes return false and are left to the
            // Handler.
            progressHandler.sendEmptyMessageDelayed(1845, 100)
            return true
        }
        return false
    }

    /**
     * Header rows are skipped so they never count as selected. No selection listener is called,
     * and notifyDataSetChanged rebinds every row to show the overlays.
     */
    fun selectAll() {
        for (item in mediaDataList) {
            if (!item.isHeader) item.isSelected =
                true else continue
        }
        notifyDataSetChanged()
    }


    inner class DateViewHolder(@JvmField val binding: DateHeaderBaseBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    inner class ImageViewHolder(@JvmField val binding: FileItemBaseBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    inner class VideoViewHolder(@JvmField val binding: BaseVideoItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    inner class DocumentViewHolder(@JvmField val binding: ThumbnailItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    inner class PdfViewHolder(@JvmField val binding: PdfItemBaseBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Does nothing when no player exists. Afterwards playingPosition -1 matches no row, so each
     * later bind resets its audio holder and the next tap builds a new player.
     */
    fun releasePlayer() {
        if (player != null) {
            currentAudioHolder?.let {
                resetAudioHolder(it)
            }
            player?.release()
            player = null
            playingPosition = -1
        }
    }

    /**
     * Sizes under 1 MiB are always shown in Kb: 500 bytes gives 500/1024, shown as "0.49 Kb", and
     * 1536 gives "1.50 Kb". 5242880 gives "5.00 Mb", and 1024 GiB or more returns an empty string.
     * DecimalFormat follows the default locale, so the decimal mark may be a comma.
     */
    fun formatFileSize(size: Long): String {
        val df: DecimalFormat = DecimalFormat("0.00")
        val fileSize: Float
        val sizeKb = 1024.0f
        val sizeMb = sizeKb * sizeKb
        val sizeGb = sizeMb * sizeKb
        val sizeTerra = sizeGb * sizeKb
        fileSize = size.toFloat()
        return if (fileSize < sizeMb)
            df.format(fileSize / sizeKb).toString() + " Kb"
        else if (fileSize < sizeGb)
            df.format(fileSize / sizeMb).toString() + " Mb"
        else if (fileSize < sizeTerra)
            df.format(fileSize / sizeGb).toString() + " Gb"
        else ""
    }

    fun preparePlayer(url: String) {
        // The file path becomes a content URI through FileProvider with authority packageName plus
        // ".provider". getUriForFile throws IllegalArgumentException if no configured path of that
        // provider covers the file.
        val audioUrl = MediaItem.fromUri(
            FileProvider.getUriForFile(
                context, context.packageName + ".provider",
                File(url)
            )
        )
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            "your_user_agent_here"
        )
        // The source must be set before prepare, and playWhenReady makes playback begin once the
        // asynchronous preparation finishes.
        player?.setMediaSource(
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(audioUrl)
        )
        player?.prepare()
        currentAudioHolder?.seekBar?.isEnabled = true
        player?.playWhenReady = true
        player?.play()
        // A listener is added each time a track is prepared, on the player that onClick built just
        // before this call.
        player?.addListener(PlayerEventListener(this))
    }


    /**
     * Ticks are cancelled only when the holder being reset is the current one, because the tick
     * loop always writes to currentAudioHolder.
     */
    fun resetAudioHolder(holder: AudioViewHolder?) {
        if (holder === currentAudioHolder) {
            progressHandler.removeMessages(1845)
        }
        holder?.seekBar?.isEnabled = false
        if (!userInteracted) {
            holder?.seekBar?.progress = 0
            holder?.totalTimeView?.text = "00:00"
        }
        holder?.playPauseButton?.setImageResource(R.drawable.ic_play_icon)
    }

    /** Starts the progress ticks (message 1845) that handleMessage keeps rescheduling. */
    fun startSeekBarUpdates() {
        progressHandler.sendEmptyMessage(1845)
    }

    /**
     * Called after a play state change. While the player is playing, it queues a tick in 100 ms
     * and shows the pause icon; otherwise it cancels pending ticks and shows the play icon.
     */
    fun updatePlayPauseIcon() {
        if (player != null && player!!.isPlaying) {
            progressHandler.sendEmptyMessageDelayed(1845, 100)
            currentAudioHolder?.let {
                it.playPauseButton.setImageResource(R.drawable.ic_pause_icon)
            }
        } else {
            progressHandler.removeMessages(1845)
            currentAudioHolder?.playPauseButton?.setImageResource(R.drawable.ic_play_icon)
        }
    }

    /** The host screen went to the background: playback pauses, as a tap on the playing row does. */
    fun onPause() {
        // Only playWhenReady changes here; the icon and the tick loop are left as they are.
        player?.playWhenReady = false
    }
}
