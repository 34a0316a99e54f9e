package roomlist

import app.tabs.ui.TabItemData

object RoomTabs {

    /**
     * Tab ids 1 to 6 follow RoomStatusFilter order. Only the first tab starts selected. Each value
     * is a constant's name, so renaming a constant changes that tab's value.
     */
    val TABS = listOf(
        TabItemData(
            tabId = 1,
            label = "\u0647\u0645\u0647",
            value = RoomStatusFilter.All.name,
            isSelected = true,
        ),
        TabItemData(
            tabId = 2,
            label = "\u0641\u0639\u0627\u0644",
            value = RoomStatusFilter.Active.name,
            isSelected = false,
        ),
        TabItemData(
            tabId = 3,
            label = "\u063a\u06cc\u0631\u0641\u0639\u0627\u0644",
            value = RoomStatusFilter.InActive.name,
            isSelected = false,
        ),
        TabItemData(
            tabId = 4,
            label = "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0627\u06cc\u06cc\u062f",
            value = RoomStatusFilter.WaitingForApproval.name,
            isSelected = false,
        ),
        TabItemData(
            tabId = 5,
            label = "\u062f\u0627\u0631\u0627\u06cc \u0646\u0642\u0635",
            value = RoomStatusFilter.Review.name,
            isSelected = false,
        ),
        TabItemData(
            tabId = 6,
            label = "\u067e\u06cc\u0634 \u0646\u0648\u06cc\u0633",
            value = RoomStatusFilter.Draft.name,
            isSelected = false,
        )
    )

}
