package app.bankmenu

/** The sheet's field error state; a new one clears the shown error. */
class FieldState
