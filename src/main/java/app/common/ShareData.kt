/*
 * Holds the chooser title, subject and body for shareText. packageName is fixed at null because no
 * constructor parameter sets it.
 */
package app.common

class ShareData(
    val title: String,
    val subject: String,
    val text: String,
) {
    val packageName : String? = null

}
