package app.config

import java.util.Properties

/**
 * The settings that ship with the app (app-config.properties on the class path). A key
 * "<build type>.<name>" (build type in lower case) wins over "<name>" for that build type, and a
 * system property "seeker.<name>" wins over both, so that a run or a test can point the app at
 * another server. "{server}" in a value stands for the setting "server".
 */
private val settings: Properties by lazy {
    Properties().apply { BuildConfigValues::class.java.getResourceAsStream("/app-config.properties")?.use { load(it) } }
}

private fun setting(buildType: String, name: String): String {
    val value = System.getProperty("seeker.$name")
        ?: settings.getProperty("${buildType.lowercase()}.$name") ?: settings.getProperty(name, "")
    return value.replace("{server}", System.getProperty("seeker.server") ?: settings.getProperty("server", ""))
}

/**
 * The values of one build type.
 */
class BuildConfigValues(buildType: String) {
    val apiBaseUrl: String = setting(buildType, "apiBaseUrl")
    val authBaseUrl: String = setting(buildType, "authBaseUrl")
    val webBaseUrl: String = setting(buildType, "webBaseUrl")
    val mediaBaseUrl: String = setting(buildType, "mediaBaseUrl")
    val searchBaseUrl: String = setting(buildType, "searchBaseUrl")
    private val imageUrl: String = setting(buildType, "imageBaseUrl")
    val debugFlag: String = setting(buildType, "debugFlag")
    val clientId: String = setting(buildType, "clientId")
    val key: String = setting(buildType, "key")
    val iv: String = setting(buildType, "iv")
    val singularApiKey: String = setting(buildType, "singularApiKey")
    val singularSecret: String = setting(buildType, "singularSecret")

    fun imageBaseUrl(): String = imageUrl
}

fun resolveConfig(buildType: String): BuildConfigValues = BuildConfigValues(buildType)

/**
 * The build type whose values the app uses; the Flutter module may switch it at run time.
 */
@JvmField
var currentBuildType: String = setting("", "buildType")

fun getCurrentBuildType(): String = currentBuildType

fun setCurrentBuildType(buildType: String) {
    currentBuildType = buildType
}

/**
 * Set once a build mode has been applied; cleared when the stored user data is cleared.
 */
private var debugEnabled = false

fun isDebugEnabled(): Boolean = debugEnabled

fun setDebugEnabled(enabled: Boolean) {
    debugEnabled = enabled
}
