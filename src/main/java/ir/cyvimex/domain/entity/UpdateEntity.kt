package ir.cyvimex.domain.entity

/** An app update that the server offers: forced or optional, its release note and its links. */
data class UpdateEntity(
    val forceUpdate: Boolean,
    val optionalUpdate: Boolean,
    val title: String?,
    val message: String?,
    val links: List<String>,
)
