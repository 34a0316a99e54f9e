package app.ui2

/**
 * Shared instance of the lambda that shows the cross icon.
 */
val cachedPreview = PreviewContentLambda.getInstance()
