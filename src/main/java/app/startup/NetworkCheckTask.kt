package app.startup

import app.config2.SessionStore
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Looks up this device's IP address off the main thread and keeps it for the request headers.
 */
class NetworkCheckTask : CoroutineAsyncTask<Unit, Unit, String>() {

    override fun doInBackground(vararg params: Unit): String =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: ""

    override fun onPostExecute(result: String) {
        SessionStore.ipAddress = result
    }
}
