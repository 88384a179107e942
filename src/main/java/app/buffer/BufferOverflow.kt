/*
 * Declares three enum constants, SUSPEND, DROP_OLDEST and DROP_LATEST, with ordinals 0, 1 and 2.
 */
package app.buffer

enum class BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
