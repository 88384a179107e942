package com.valnenia.seeker.views.utils

/** Screens reach the app's preferences under these names too. */
typealias AppPreferences = MonsterPreferences

typealias PrefsHelper = MonsterPreferences

typealias PreferencesHolder = MonsterPreferences

typealias PrefsManager = MonsterPreferences
typealias PendingActionsLoader = MonsterPreferences
