package app.header

/**
 * Holder for the sticky list header state, handed out by SerializerFactory; it keeps nothing yet.
 */
class StickyHeaderHelper
