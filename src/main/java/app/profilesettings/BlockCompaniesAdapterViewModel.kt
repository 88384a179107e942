package app.profilesettings

import java.util.Observable

/**
 * Row view model of BlockCompaniesAdapter's company rows; the row layout reads nothing from it.
 */
class BlockCompaniesAdapterViewModel : Observable()
