package app.config2

// Other names under which callers reach SessionStore and its holders
typealias Constants = SessionStore
typealias AppConstants = SessionStore
typealias AlertStatus = SessionStore.AlertStatus
typealias WorkExperienceKeys = SessionStore.WorkExperienceKeys
typealias ProfileSections = SessionStore.ProfileSections
typealias PhoneCodes = SessionStore.PhoneCodes
typealias ServerConfig = AppConfig
