package app.models

import android.net.Uri

/** One attachment slot of the feedback form; both fields null is the empty "add image" slot. */
data class FeedbackImage(
    @JvmField var uri: Uri?,
    @JvmField var path: String?
)
