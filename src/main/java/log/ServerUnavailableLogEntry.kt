package log

/** Thrown before a request is sent while no server has been selected yet. */
class ServerUnavailableLogEntry : ApiException("Server selection is not complete", 0) {
    override val log: String = "Server selection is not complete"
}
