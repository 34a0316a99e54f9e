package app.calendar2
