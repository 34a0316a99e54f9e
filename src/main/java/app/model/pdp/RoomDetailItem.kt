package app.model.pdp

/**
 * Every field may be null; items elements must be type-checked before use.
 */
data class RoomDetailItem(
        val description:String?,
        val drivePathDescription:String?,
        val footPathDescription:String?,
        val icon:String?,
        val name:String?,
        val order:Int?,
        val title:String?,
        val items:ArrayList<*>?,
        val typeDuration:String?,
        val textColor:String?
)
