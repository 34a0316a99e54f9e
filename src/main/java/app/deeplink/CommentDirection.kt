/*
 * Describes a comment-screen target in one of three forms: a room, a host, or adding a comment for
 * a room and booking. It converts the target to and from a Uri and a Parcel. Each form parcels its
 * own long fields, and the outer direction nests the chosen form with writeParcelable. toUri fills
 * the comment link template with that form's ids. The parser recognises only guest request links
 * that carry both a room id and a booking id.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber
import navigation2.replaceUrlArg
import ir.cyvimex.app.R

data class CommentDirection(val arg: CommentTarget) : Direction {
    /**
     * Each variant has its own CREATOR, which writeParcelable and readParcelable need in order to
     * restore the right subclass.
     */
    sealed class CommentTarget : Parcelable {
        data class ByRoom(val roomId: Long) : CommentTarget() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(roomId)
            }

            class ByRoomCreator : Parcelable.Creator<ByRoom> {
                override fun createFromParcel(parcel: Parcel): ByRoom =
                    ByRoom(parcel.readLong())

                override fun newArray(size: Int): Array<ByRoom?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ByRoom> = ByRoomCreator()
            }
        }

        data class ByHost(val hostId: Long) : CommentTarget() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(hostId)
            }

            class ByHostCreator : Parcelable.Creator<ByHost> {
                override fun createFromParcel(parcel: Parcel): ByHost =
                    ByHost(parcel.readLong())

                override fun newArray(size: Int): Array<ByHost?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ByHost> = ByHostCreator()
            }
        }

        data class AddComment(val roomId: Long, val bookingId: Long) : CommentTarget() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(roomId)
                dest.writeLong(bookingId)
            }

            class AddCommentCreator : Parcelable.Creator<AddComment> {
                override fun createFromParcel(parcel: Parcel): AddComment =
                    AddComment(parcel.readLong(), parcel.readLong())

                override fun newArray(size: Int): Array<AddComment?> = arrayOfNulls(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AddComment> = AddCommentCreator()
            }
        }
    }

    class CommentDirectionCreator : Parcelable.Creator<CommentDirection> {
        override fun createFromParcel(parcel: Parcel): CommentDirection =
            CommentDirection(parcel.readParcelable<CommentTarget>(CommentDirection::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CommentDirection?> = arrayOfNulls(size)
    }

    override fun toUri(context: Context): Uri = context.run {
        val base64: String =
            when (arg) {
                is CommentTarget.ByRoom  -> getString(R.string.app_deep_link__comment)
                    .replaceUrlArg("roomId", "${arg.roomId}")
                is CommentTarget.ByHost  -> getString(R.string.app_deep_link__comment)
                    .replaceUrlArg("hostId", "${arg.hostId}")
                is CommentTarget.AddComment -> getString(R.string.app_deep_link__comment)
                    .replaceUrlArg("roomId", "${arg.roomId}")
                    .replaceUrlArg("bookingId", "${arg.bookingId}")
            }
        Uri.parse(base64)
    }

    class CommentDirectionParser : Direction.DirectionParser<CommentDirection> {
        /**
         * Example: /dashboard/guest/requests?room=7&bookingId=9 gives AddComment(7, 9). A missing
         * or non-numeric room or bookingId, or any other path, returns null. The path match is
         * case-sensitive.
         */
        override fun parse(uri: Uri): CommentDirection? = uri.path
            ?.startsWith("/dashboard/guest/requests", ignoreCase = false)
            ?.takeIf { it }
            ?.let {
                uri.getQueryParameter("room")?.toLongOrNull()?.let { roomId ->
                    uri.getQueryParameter("bookingId")?.toLongOrNull()?.let { bookingId ->
                        Timber.d("roomId = $roomId and bookingId = $bookingId")
                        CommentDirection(CommentTarget.AddComment(roomId, bookingId))
                    }
                }

            }

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the variant's class name and fields, which createFromParcel reads back through
        // readParcelable.
        dest.writeParcelable(arg, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentDirection> = CommentDirectionCreator()
    }
}
