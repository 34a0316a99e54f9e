/*
 * Holds a RoomMapper under the property name roomModelMapper, adding no behaviour.
 */
package app.mapper

class RoomModelMapperHolder(val roomModelMapper: RoomMapper)
