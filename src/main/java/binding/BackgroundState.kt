package binding

/** The search form's field backgrounds hold their state in a BackgroundObservable. */
typealias BackgroundState = app.binding.BackgroundObservable
