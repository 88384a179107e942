/*
 * Exposes each AppModule provider as a static function on its own object, so Java callers can
 * reach it without an instance. Each function takes the module plus the context or application it
 * needs and returns what the module's matching provide method returns.
 */
package app.di

import android.content.Context
import app.network.MSApiService
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils

// The factories through which the application component calls the provide methods of AppModule.

object ApplicationFactory {
    @JvmStatic
    fun provide(module: AppModule, context: Context): MSApplication = module.provideApplication(context)
}

object ContextFactory {
    @JvmStatic
    fun provide(module: AppModule, context: Context): Context = module.provideContext(context)
}

object ApiServiceFactory {
    @JvmStatic
    fun provide(module: AppModule, application: MSApplication): MSApiService = module.provideComponent(application)
}

object AnalyticsTrackingFactory {
    @JvmStatic
    fun provide(module: AppModule, context: Context): AnalyticsTrackingUtils = module.provideAppSession(context)
}
