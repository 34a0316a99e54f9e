package smartdevelop.ir.eram.showcaseviewlib.config

/** Stand-in for the ShowCaseView library's DismissType (see GuideView): which touch closes the guide. */
enum class DismissType { outside, anywhere, targetView }
