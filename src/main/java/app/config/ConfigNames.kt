package app.config

/** The auth server's base URL as the app uses it now (see AppConfig.setAuthBaseUrl). */
val authBaseUrl: String get() = app.config2.AppConfig.authBaseUrl
