package app.authorization.message

/** A message the profile screen shows once (MultiProvider kind 1 makes it from ShowMessageEvent). */
data class ShowMessageState(val message: String)
