package app.search.ui
