package app.config

// Other names under which callers reach the session constants and the server settings
typealias AppConstants = app.config2.SessionStore
typealias ApiConfig = app.config2.AppConfig

/** The auth server's base URL as the app uses it now (see AppConfig.setAuthBaseUrl). */
val alternateValue: String get() = app.config2.AppConfig.alternateValue
