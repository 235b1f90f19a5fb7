/*
 * Describes one font entry with an optional id, preview text, favorite flag and creation time, and
 * makes it parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order: id, fontName, previewText, isFavorite, dateCreated.
 */
package statussaver.statusdownloader.videodownloader.wastatus.database.fonts

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FontEntity(
    val id: Long? = null,

    val fontName: String,

    var previewText: String = "Font",

    val isFavorite: Boolean = false,

    val dateCreated: Long = 0L
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether the nullable id follows
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(fontName)
        parcel.writeString(previewText)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeLong(dateCreated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontEntity> {
        override fun createFromParcel(parcel: Parcel): FontEntity {
            // The arguments are positional and are read in write order. For id 7 the parcel holds
            // 1 then 7, so the flag read is 1 and readLong returns 7. A null id leaves just 0, so
            // the next read is fontName.
            return FontEntity(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FontEntity?> {
            return arrayOfNulls(size)
        }
    }
}
