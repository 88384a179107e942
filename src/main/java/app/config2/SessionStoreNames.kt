package app.config2

// Other names under which callers reach SessionStore's holders
typealias AlertStatus = SessionStore.AlertStatus
typealias ProfileSections = SessionStore.ProfileSections
typealias PhoneCodes = SessionStore.PhoneCodes
typealias ServerConfig = AppConfig
