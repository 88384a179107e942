package app.session

/**
 * Receives the session id read from the session response.
 *
 * */
abstract class SessionListener {
    /**
     * Called with the session id from the response header.
     *
     * @param sessionId received session id
     */
    abstract fun onSessionId(sessionId: String?)
}
