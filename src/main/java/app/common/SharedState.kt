package app.common

/**
 * Shared state holder handed out by SerializerFactory; it keeps nothing yet.
 */
class SharedState
