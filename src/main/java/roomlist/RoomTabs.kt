/*
 * Defines the fixed tab list that RoomListV2State uses as its default topTabs. Each tab pairs a
 * label with a RoomStatusFilter name as its section type, one tab per filter.
 */
package roomlist

import app.tabs.ui.TabItemData

object RoomTabs {

    /**
     * Only the first tab, the All filter, starts selected, and the order values run 1 through 6 in
     * the same sequence as RoomStatusFilter's entries.
     */
    val TABS = listOf(
        TabItemData(
            tabName = "\u0647\u0645\u0647",
            sectionType = RoomStatusFilter.All.name,
            order = 1,
            isSelected = true,
        ),
        TabItemData(
            tabName = "\u0641\u0639\u0627\u0644",
            sectionType = RoomStatusFilter.Active.name,
            order = 2,
            isSelected = false,
        ),
        TabItemData(
            tabName = "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644",
            sectionType = RoomStatusFilter.InActive.name,
            order = 3,
            isSelected = false,
        ),
        TabItemData(
            tabName = "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0627\u06cc\u06cc\u062f",
            sectionType = RoomStatusFilter.WaitingForApproval.name,
            order = 4,
            isSelected = false,
        ),
        TabItemData(
            tabName = "\u062f\u0627\u0631\u0627\u06cc \u0646\u0642\u0635",
            sectionType = RoomStatusFilter.Review.name,
            order = 5,
            isSelected = false,
        ),
        TabItemData(
            tabName = "\u067e\u06cc\u0634 \u0646\u0648\u06cc\u0633",
            sectionType = RoomStatusFilter.Draft.name,
            order = 6,
            isSelected = false,
        )
    )

}
