/*
 * The three layouts a list divider can be drawn for: horizontal, vertical, grid.
 */
package dividers

enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
