package com.valnenia.seeker.views.viewmodel.profilebuilding

/* The wizard's education rows under the names EducationAdapter uses. */

typealias ItemEducationalViewModel2 = employment2.EducationFieldsManager

typealias ItemEducationalTitleViewModel2 = employment2.EducationItem
