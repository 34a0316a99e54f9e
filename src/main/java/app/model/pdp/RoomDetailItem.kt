package app.model.pdp

/**
 * Every field may be null; items holds nested entries of the same shape.
 */
data class RoomDetailItem(
        val description:String?,
        val drivePathDescription:String?,
        val footPathDescription:String?,
        val icon:String?,
        val name:String?,
        val order:Int?,
        val title:String?,
        val items:List<RoomDetailItem>?,
        val typeDuration:String?,
        val textColor:String?
)
