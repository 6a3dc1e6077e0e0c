package app.errors

/** An error text a store hands to its screen (ModelFactory indexes 9 and 27). */
data class ErrorMessage(val message: String)
