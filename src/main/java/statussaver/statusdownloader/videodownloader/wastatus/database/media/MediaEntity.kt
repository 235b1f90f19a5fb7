/*
 * Data record for one status media item, passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must stay in step, because the creator reads values back by position
 * in the order they were written. Adding, removing or reordering a field means changing both
 * sides.
 */
package statussaver.statusdownloader.videodownloader.wastatus.database.media

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MediaEntity(val id: Int, val name: String? = null, var path: String? = null, val type: String? = null, val statusType: String? = null, val isDeleted: Int? = null, val dateCreated: Long? = null, val isSaved: Int = 0, var audioProgress: Int = 0, var isSelected: Boolean = false, var publicPath: String? = null) : Parcelable {
    /**
     * This field is not a constructor parameter and is never written to the parcel, so a copy
     * rebuilt by CREATOR always has it false.
     */
    var isHeader: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(path)
        out.writeString(type)
        out.writeString(statusType)
        // Nullable numbers are written with a presence flag first. A null isDeleted writes just 0,
        // while isDeleted = 3 writes 1 and then 3, and CREATOR reads the flag to decide whether a
        // second value follows.
        if (isDeleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isDeleted)
        }
        if (dateCreated == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(dateCreated)
        }
        out.writeInt(isSaved)
        out.writeInt(audioProgress)
        // The Boolean is stored as 1 or 0, and CREATOR turns any non-zero value back into true.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(publicPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaEntity> = object : Parcelable.Creator<MediaEntity> {
            override fun createFromParcel(parcel: Parcel): MediaEntity {
                return MediaEntity(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readString())
            }

            override fun newArray(size: Int): Array<MediaEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
