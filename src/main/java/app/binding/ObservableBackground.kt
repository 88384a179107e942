package app.binding

/** The registration form's field backgrounds hold their state in a BackgroundObservable. */
typealias ObservableBackground = BackgroundObservable
