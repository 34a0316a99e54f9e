package app.cityDistrict

// Content type shared by every district row
internal val NullKeyFunction: (Any?) -> Any? = { null }
