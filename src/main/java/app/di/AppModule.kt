/*
 * Factory methods that hand out dependencies: the given context unchanged, the application
 * resolved from a context, its API service and the analytics helper singleton.
 */
package app.di

import android.content.Context
import app.network.SeekerApiService
import com.valnenia.seeker.views.MSApplication
import com.valnenia.seeker.views.utils.AnalyticsTrackingUtils

class AppModule {
    fun provideContext(context: Context): Context {
        return context
    }

    fun provideComponent(msApplication: MSApplication): SeekerApiService {
        return msApplication.getApiService()
    }

    fun provideApplication(appContext: Context): MSApplication {
        // Makes a new MSApplication only to call getAppFrom with the context.
        return MSApplication().getAppFrom(appContext)
    }

    fun provideAppSession(appContext: Context): AnalyticsTrackingUtils {
        return AnalyticsTrackingUtils.getInstance(appContext)
    }
}
