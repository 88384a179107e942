package employment2

/* The row view models of the education and employment lists under the names their adapters use. */

typealias ItemEducationalViewModel = EducationViewModel

typealias ItemEducationalTitleViewModel = EducationItemViewModel

typealias ItemEmploymentTitleViewModel = EmploymentItemViewModel2

typealias ItemEmploymentTitleViewModel2 = EmploymentItem

typealias ItemEmploymentViewModel2 = EmploymentFormViewModel2
