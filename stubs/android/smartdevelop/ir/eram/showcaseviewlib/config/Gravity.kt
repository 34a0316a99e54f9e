package smartdevelop.ir.eram.showcaseviewlib.config

/** Stand-in for the ShowCaseView library's Gravity (see GuideView): where the message box goes. */
enum class Gravity { auto, center }
