/*
 * Describes one status media item: its URI or path, type and file info, the source app,
 * modification time, size and selection or download flags. It implements Parcelable by hand so it
 * can be passed between Android components. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order.
 */
package statussaver.statusdownloader.videodownloader.wastatus.utils

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WhatsappStatusModel(
    var uri: Uri? = null,
    var path: String? = null,
    var type: Int = 1,
    var fileType: String? = null,
    var fileName: String? = null,
    var statusType: StatuesAppType = StatuesAppType.WHATSAPP,
    var lastModify: Long = 0L,
    var isDownloaded: Boolean = false,
    var isSelected:Boolean=false,
    var audioResId:Int=0,
    var isSaved: Boolean=false,
    var fileSize:Long?=0,
    var hasHeader: Boolean=false
) : Parcelable {

    /**
     * Field order here is the wire format, because createFromParcel reads values back by position.
     * Reordering one side alone misaligns every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(path)
        out.writeInt(type)
        out.writeString(fileType)
        out.writeString(fileName)
        // The enum value writes itself at this point, and its CREATOR reads it back from the same
        // position.
        statusType.writeToParcel(out, flags)
        out.writeLong(lastModify)
        // Booleans are written as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (isDownloaded) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(audioResId)
        out.writeInt(if (isSaved) 1 else 0)

        // nullable size: presence flag followed by the value
        val fileSize = fileSize
        // A null size writes only the 0 flag; 2048 writes 1 and then 2048. This lets the reader
        // check the flag before calling readLong.
        if (fileSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(fileSize)
        }
        out.writeInt(if (hasHeader) 1 else 0)
    }

    /**
     * Returns 0 because no special contents, such as file descriptors, are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WhatsappStatusModel> {
        override fun createFromParcel(parcel: Parcel): WhatsappStatusModel {
            // The arguments follow the constructor order, which matches the write order.
            return WhatsappStatusModel(
                parcel.readParcelable(WhatsappStatusModel::class.java.classLoader),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                StatuesAppType.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array for the caller to fill.
         */
        override fun newArray(size: Int): Array<WhatsappStatusModel?> {
            return arrayOfNulls(size)
        }
    }

}
