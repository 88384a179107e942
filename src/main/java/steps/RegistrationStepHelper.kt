package steps

/** Held by the profile-building screen for its steps. */
class RegistrationStepHelper
