package app.model2

/**
 * The room page's sections that the screen scrolls to; each name is the section's sectionType.
 */
enum class RoomSection {
    RoomCalendar,
    HostFullProfile,
}
