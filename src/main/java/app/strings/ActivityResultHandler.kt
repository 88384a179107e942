package app.strings

/**
 * Marks a screen that handles the results of the screens it starts itself.
 */
interface ActivityResultHandler
