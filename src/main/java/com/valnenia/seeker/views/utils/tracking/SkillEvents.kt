package com.valnenia.seeker.views.utils.tracking

/** The properties of the skills-saved event: the screen and the skills saved. */
fun buildSkillData(screenName: String, skills: Any?): HashMap<String, Any?> = hashMapOf("screenName" to screenName, "skills" to skills)
