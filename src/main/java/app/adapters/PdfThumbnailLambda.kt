/*
 * Renders the first page of a PDF file into a square bitmap, then shows it, together with a PDF
 * icon, in a MediaRecoveryAdapter row through Glide. PdfThumbnailLambda wraps that call as a
 * suspend function value that takes a CoroutineScope.
 */
package app.adapters

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

import statussaver.statusdownloader.videodownloader.wastatus.R
import statussaver.statusdownloader.videodownloader.wastatus.database.media.MediaEntity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

/**
 * Must run inside a coroutine. The rendering runs on the caller's dispatcher, and only the Glide
 * calls switch to Main. When path is null, nothing is done at all.
 */
suspend fun loadPdfThumbnail(mediaModel: MediaEntity, context: MediaRecoveryAdapter, binding: MediaRecoveryAdapter.PdfViewHolder) {
    // Stays null when the file cannot be opened or has no pages, in which case Glide receives
    // null.
    var bitmap: Bitmap? = null
    mediaModel.path?.let { path ->
        val file = File(path)
        try {
            // Render the first page of the PDF as the thumbnail
            val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            if (renderer.pageCount > 0) {
                val page = renderer.openPage(0)

                // The target is a fixed 450 by 450 bitmap; with no clip or transform, the page is
                // scaled to fill it whatever its own aspect ratio.
                bitmap = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888)
                page.render(bitmap!!, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                page.close()
                renderer.close()
            }
        } catch (e: Exception) {
            // Failures are only logged, and the Glide step still runs afterwards.
            e.printStackTrace()
        }

        // Glide requests bound to views are made on the main thread.
        withContext(Dispatchers.Main) {
            // The thumbnail is center-cropped, with 16-pixel rounded corners on all four sides.
            Glide.with(context.context)
                .load(bitmap)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .transform(CenterCrop(), GranularRoundedCorners(16f, 16f, 16f, 16f))
                .into(binding.binding.thumbnail)


            Glide.with(context.context)
                .load(R.drawable.ic_pdf_icon)
                .into(binding.binding.docIcon)
        }
    }
}

/** The coroutine body that callers launch: [loadPdfThumbnail] with these arguments. */
class PdfThumbnailLambda(
    private val mediaModel: MediaEntity,
    private val adapter: MediaRecoveryAdapter,
    private val holder: MediaRecoveryAdapter.PdfViewHolder,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Ignores the scope and delegates to loadPdfThumbnail with the stored entity, adapter and
     * holder.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = loadPdfThumbnail(mediaModel, adapter, holder)
}
