package app.callbacks

/** The loaders' listeners under the names these screens use. */
typealias ProfileCallback = pg.ProfileCallback

typealias CompanyCallback = pg.CompanyCallback

typealias ExpCallback = callbacks.ExpCallback
