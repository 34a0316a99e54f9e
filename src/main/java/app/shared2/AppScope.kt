package app.shared2

/**
 * The application-wide scope that `@ContributesMultibinding(AppScope::class)` contributions name:
 * a marker class that is never instantiated.
 */
abstract class AppScope private constructor()
