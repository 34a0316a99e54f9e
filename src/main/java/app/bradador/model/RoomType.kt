/*
 * A room type record in which every field may be null except id, so fields that are absent arrive
 * as null.
 */
package app.bradador.model

data class RoomType(
    val allowedToRegister: Boolean?,
    val createdBy: Int?,
    val description: String?,
    val enName: String?,
    val faName: String?,
    val icon: String?,
    val id: Long,
    val isArchived: Boolean?,
    val listOrder: Int?,
    val roomTypeId: Int?
)
