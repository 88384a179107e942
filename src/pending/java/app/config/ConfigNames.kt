package app.config

// Other names under which callers reach the session constants and the server settings
typealias AppConstants = app.config2.SessionStore
typealias ApiConfig = app.config2.AppConfig
