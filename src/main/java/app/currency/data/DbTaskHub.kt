/*
 * Declares an abstract class with an empty companion object and no members.
 */
package app.currency.data

abstract class DbTaskHub
{
	companion object
	{
	}
}
