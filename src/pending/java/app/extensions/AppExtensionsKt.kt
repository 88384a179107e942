/*
 * Returns AppInstance.getInstance() on a DeepLinkHandler, ignoring the receiver.
 */
package app.extensions

fun DeepLinkHandler.appInstance(): AppInstance {
    return AppInstance.getInstance()
}
