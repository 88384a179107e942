package deeplink

/**
 * The page a deep link opens in Flutter: its key ("jd" for a job detail) and id.
 */
object DeepLinkData {
    var flutterKey: String = ""
    var flutterId: String = ""
}
