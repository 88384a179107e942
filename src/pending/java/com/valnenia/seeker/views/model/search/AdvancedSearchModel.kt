/*
 * Holds the state of an advanced search form for data binding: observable input strings,
 * observable error strings, visibility flags for two alternative salary inputs, and one
 * BackgroundState per input area. The constructor fields carry entered values and their ids, while
 * the body holds option lists, errors and display state. The class is Serializable, so writing it
 * out also needs every non-transient field's type to be serializable.
 */
package com.valnenia.seeker.views.model.search

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.valnenia.seeker.views.model.jobalert.Functions
import com.valnenia.seeker.views.model.profiebuilding.LocationReq

import java.io.Serializable

import binding.BackgroundState

/**
 * As a data class, equals, hashCode and copy use only these constructor fields, so errors, lists
 * and visibility are ignored by equality and not carried into a copy; copy also reuses the same
 * ObservableField objects.
 */
data class AdvancedSearchModel(
     var skills: ObservableField<String> = ObservableField(""),
     var skillId: ObservableField<String> = ObservableField(""),
     var location: ObservableField<String> = ObservableField(""),
     var locationid: ObservableField<String> = ObservableField(""),
     var years: ObservableField<String> = ObservableField(""),
     var curriencies: ObservableField<String> = ObservableField(""),
     var lacs: ObservableField<String> = ObservableField(""),
     var thousands: ObservableField<String> = ObservableField(""),
     var salaryAmount : ObservableField<String> = ObservableField(""),
     var industry : ObservableField<String> = ObservableField(""),
     var function : ObservableField<String> = ObservableField(""),

     var salaryTitle: ObservableField<String> = ObservableField(""),


) : Serializable {
     /**
      * Option lists start null until assigned, so readers must handle the unset case.
      */
     var listIndustries: List<Functions>? = null
     var listFunctions : List<Functions>? = null
     var listLocation: List<LocationReq>? = null

     var errorSkills: ObservableField<String> = ObservableField("")
     var errorLocation: ObservableField<String> = ObservableField("")
     var errorYears: ObservableField<String> = ObservableField("")
     var errorCurrency: ObservableField<String> = ObservableField("")
     var errorLacs: ObservableField<String> = ObservableField("")
     var errorThousand: ObservableField<String> = ObservableField("")
     /**
      * Unlike its neighbours this is a plain String, so changing it does not notify bound views.
      */
     var salaryMode: String = ""
     var errorIndustry: ObservableField<String> = ObservableField("")
     var errorFunction : ObservableField<String> = ObservableField("")
     var errorSalaryAmount : ObservableField<String> = ObservableField("")

     /**
      * The lacs/thousands pair starts shown and the salary amount field starts hidden.
      */
     var visLacThou: ObservableInt = ObservableInt(View.VISIBLE)
     var visSalaryAmount: ObservableInt = ObservableInt(View.GONE)


     /**
      * Each field gets its own BackgroundState instance so no two inputs share state; skillId,
      * locationid and salaryTitle have none.
      */
     var keySkillsBG: BackgroundState = BackgroundState()
     var locationBG: BackgroundState = BackgroundState()
     var workExperienceBG: BackgroundState = BackgroundState()
     var currencyBG: BackgroundState = BackgroundState()
     var lacsBG: BackgroundState = BackgroundState()
     var thousandBG: BackgroundState = BackgroundState()
     var salaryAmountBG : BackgroundState = BackgroundState()
     var industryBG: BackgroundState = BackgroundState()
     var functionBG : BackgroundState = BackgroundState()

}
