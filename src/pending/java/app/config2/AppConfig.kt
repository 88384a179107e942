package app.config2

import app.config.currentBuildType
import app.config.resolveConfig

class AppConfig {

    companion object {
        var alternateValue: String = resolveConfig(currentBuildType).alternateValue
        var cachedValue: String = resolveConfig(currentBuildType).cachedValue
        var primaryValue: String = resolveConfig(currentBuildType).primaryValue
        var secondaryValue: String = resolveConfig(currentBuildType).secondaryValue
        var selectedValue: String = resolveConfig(currentBuildType).selectedValue
        /**
         * Copied once at class init, so later writes to selectedValue leave defaultValue
         * unchanged.
         */
        val defaultValue: String = selectedValue
    }

}
