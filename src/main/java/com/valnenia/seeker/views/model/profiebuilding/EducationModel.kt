/*
 * Holds the data-binding state for one education entry in a profile form. Each input has an
 * observable text value and most have an ID field beside it, so bound views refresh when either is
 * set. Visibility is stored as View.GONE or View.VISIBLE ints, and enabled state as booleans. The
 * class body adds error text, option lists of MasterDataItem and background observables for the
 * inputs. Constructor parameters share one namespace with body properties, so a new field must not
 * reuse an existing name.
 */
package com.valnenia.seeker.views.model.profiebuilding

import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import app.binding.BackgroundObservable
import com.valnenia.seeker.views.model.common.masterdata.MasterDataItem
import java.io.Serializable

@Keep
data class EducationModel(
    var itemId: String? = null,
    var highestQualification: ObservableField<String> = ObservableField(""),
    var specialisation: ObservableField<String> = ObservableField(""),
    var instituteName: ObservableField<String> = ObservableField(""),
    var gradingSystem: ObservableField<String> = ObservableField(""),
    var yearOfPassing: ObservableField<String> = ObservableField(""),
    var board: ObservableField<String> = ObservableField(""),
    var medium: ObservableField<String> = ObservableField(""),
    var percentage: ObservableField<String> = ObservableField(""),
    var educationType: ObservableField<String> = ObservableField(""),
    var highestQualificationID: ObservableField<String> = ObservableField(""),

    var isVisibleBoard: ObservableInt = ObservableInt(View.GONE),
    var isVisibleMedium: ObservableInt = ObservableInt(View.GONE),
    var isVisiblePercentage: ObservableInt = ObservableInt(View.GONE),
    var isVisibleSpecialisation: ObservableInt = ObservableInt(View.VISIBLE),
    var isVisibleInstituteName: ObservableInt = ObservableInt(View.VISIBLE),
    var educationId: ObservableField<String> = ObservableField(""),
    var specialisationID: ObservableField<String> = ObservableField(""),
    var instituteNameID: ObservableField<String> = ObservableField(""),
    var boardId: ObservableField<String> = ObservableField(""),
    var mediumID: ObservableField<String> = ObservableField(""),
    var percentageValue: ObservableDouble = ObservableDouble(),

    var isEnabledBoard: ObservableBoolean = ObservableBoolean(false),
    var isEnabledMedium: ObservableBoolean = ObservableBoolean(false),
    var isEnabledInstituteName: ObservableBoolean = ObservableBoolean(false),
    var isEnabledSpecialization: ObservableBoolean = ObservableBoolean(false),

    var eduTypeViewId: ObservableInt = ObservableInt(),
    var educationsId: ObservableLong = ObservableLong(),
    var isFromMasterData: ObservableBoolean = ObservableBoolean(false),
    var isVisibleMarks: ObservableInt = ObservableInt(View.GONE)


) : Serializable {
    // This is a plain Boolean, not an observable, so changing it never notifies bound views. It is
    // outside equals and is reset to false by copy().
    var isAutoUpdated: Boolean = false

    /**
     * ErrorFields
     */

    var errorHq: ObservableField<String> = ObservableField("")
    // Each error field is an ObservableField, so setting its text updates any bound view at once.
    var errorBoard: ObservableField<String> = ObservableField("")
    var errorMedium: ObservableField<String> = ObservableField("")
    var errorPercentage: ObservableField<String> = ObservableField("")
    var errorSpecialisation: ObservableField<String> = ObservableField("")
    var errorIName: ObservableField<String> = ObservableField("")
    var errorGradingSystem: ObservableField<String> = ObservableField("")
    var errorYOP: ObservableField<String> = ObservableField("")
    var errorEType: ObservableField<String> = ObservableField("")
    // marks is a nullable plain String, unlike the observable percentage. Bindings do not see
    // changes to it.
    var marks: String? = ""

    /**
     * SpinnerFields
     */

    var updateId: String? = ""
    // These option lists start empty and are not observable. Filling or replacing one does not
    // refresh a bound view on its own. copy() gives each new instance fresh empty lists.
    var itemsListHQ: MutableList<MasterDataItem> = mutableListOf()
    var itemsListSpecialization: MutableList<MasterDataItem> = mutableListOf()
    var itemsListIName: MutableList<MasterDataItem> = mutableListOf()
    var itemsListEducationType: MutableList<MasterDataItem> = mutableListOf()
    var itemsListBoard: MutableList<MasterDataItem> = mutableListOf()
    var itemsListMedium: MutableList<MasterDataItem> = mutableListOf()

    /**
     * BackGround Fields
     */
    var hqBg: BackgroundObservable = BackgroundObservable()
    // There is one background observable per validated input, matching the nine error fields above
    // one for one.
    var percentageBg: BackgroundObservable = BackgroundObservable()
    var boardBg: BackgroundObservable = BackgroundObservable()
    var mediumBg: BackgroundObservable = BackgroundObservable()
    var specialisationBG: BackgroundObservable = BackgroundObservable()
    var instituteNameBg: BackgroundObservable = BackgroundObservable()
    var gradingSystemBg: BackgroundObservable = BackgroundObservable()
    var yopBg: BackgroundObservable = BackgroundObservable()
    var eTypeBg: BackgroundObservable = BackgroundObservable()

}
