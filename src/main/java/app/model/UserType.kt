package app.model

/** The role the app runs in: a guest books stays, a host offers them. */
enum class UserType {
    Guest,
    Host,
}
