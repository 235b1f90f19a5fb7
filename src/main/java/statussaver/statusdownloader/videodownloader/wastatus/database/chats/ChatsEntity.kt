/*
 * Holds one chat message record and lets it pass between Android components as a Parcel.
 * writeToParcel writes every constructor field in declaration order, and the CREATOR companion
 * reads them back in that same order to rebuild the object, so the two lists must stay aligned.
 * Booleans travel as ints, and the three nullable strings at the end may be null on both sides.
 */
package statussaver.statusdownloader.videodownloader.wastatus.database.chats

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChatsEntity(

    val id: Int,
    val tag: String,
    val title: String,
    val message: String,
    val sender: String,
    val iconPath: String,
    val time: Long,
    val statusType: String,
    val messageType: Int,
    val isGroup: Int,
    var numberOfNotifications: Int = 0,
    var isSeen: Int = 0,
    var isSelected: Boolean = false,
    var chatId: String? = null,
    var messageId: String? = null,
    var imagePath: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here pairs with one read in createFromParcel, so adding or moving a field on only
     * one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(tag)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(sender)
        parcel.writeString(iconPath)
        parcel.writeLong(time)
        parcel.writeString(statusType)
        parcel.writeInt(messageType)
        parcel.writeInt(isGroup)
        parcel.writeInt(numberOfNotifications)
        parcel.writeInt(isSeen)
        // Stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(chatId)
        parcel.writeString(messageId)
        parcel.writeString(imagePath)

    }

    companion object CREATOR : Parcelable.Creator<ChatsEntity> {
        /**
         * The !! on the required strings throws if the parcel holds null in those slots.
         */
        override fun createFromParcel(parcel: Parcel): ChatsEntity {
            return ChatsEntity(
                id = parcel.readInt(),
                tag = parcel.readString()!!,
                title = parcel.readString()!!,
                message = parcel.readString()!!,
                sender = parcel.readString()!!,
                iconPath = parcel.readString()!!,
                time = parcel.readLong(),
                statusType = parcel.readString()!!,
                messageType = parcel.readInt(),
                isGroup = parcel.readInt(),
                numberOfNotifications = parcel.readInt(),
                isSeen = parcel.readInt(),
                isSelected = parcel.readInt() != 0,
                chatId = parcel.readString(),
                messageId = parcel.readString(),
                imagePath = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChatsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
