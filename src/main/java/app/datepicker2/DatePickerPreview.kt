package app.datepicker2
