package callbacks

/** The same listeners as the profile-building screen implements, under the names its steps use. */
typealias ActivityResultListener = listeners.ActivityResultListener

typealias DataTypeListener = listeners.DataTypeListener

typealias EducationCallback = listeners.EducationCallback

typealias ExperienceCallback = kh.ExperienceCallback

typealias ProfileCallback = pg.ProfileCallback
