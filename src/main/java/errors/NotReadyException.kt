package errors

/** Thrown before a request is sent while initialization or authorization is not done yet. */
class NotReadyException : Exception("Not ready")
