package activitybase

/**
 * The screens' base activity: every screen extends ThemedActivity, and code that needs "the
 * hosting screen" casts its context to BaseActivity.
 */
typealias BaseActivity = ThemedActivity
