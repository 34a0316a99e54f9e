/*
 * List checks over upload items: local items lacking the right size, and any item that is not from
 * the backend.
 */
package app.upload.model

fun List<UploadItem>.hasPendingLocalItem(): Boolean {
    // Non-local items map to true here, so only a LocalItem whose hasRightSize is false counts.
    return any { !((it as? UploadItem.LocalItem)?.hasRightSize ?: true) }
}

fun List<UploadItem>.hasLocalItem(): Boolean {
    return any { it !is UploadItem.BackendItem }
}
