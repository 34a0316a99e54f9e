package app.di

/**
 * A screen flow's component as its screens' view model factories take it.
 */
interface ComponentHolder
