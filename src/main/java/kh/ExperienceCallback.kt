/*
 * Gives callbacks.ExpCallback a second name, so code in package kh can use either name for the
 * same type.
 */
package kh

typealias ExperienceCallback = callbacks.ExpCallback
