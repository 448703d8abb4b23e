/*
 * Lets code in package items refer to model.MenuItem2 as MenuItem2.
 */
package items

typealias MenuItem2 = model.MenuItem2
