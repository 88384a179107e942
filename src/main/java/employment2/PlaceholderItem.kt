/*
 * An empty marker class with no state or behavior.
 */
package employment2

class PlaceholderItem
