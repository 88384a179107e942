package app.profile5

/**
 * How many skills the profile holds: the skill lists set it as they show the profile's skills, and
 * the skill pickers read it before opening (a profile holds at most 50 skills).
 */
object ProfileSkills {
    var skillsCount: Int = 0

    fun updateCount(count: Int) {
        skillsCount = count
    }
}
