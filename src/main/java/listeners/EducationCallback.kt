package listeners

/** The step lists report their item clicks through the adapters' result callback. */
typealias EducationCallback = app.startup.ResultCallback
