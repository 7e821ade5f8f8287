/*
 * Enumerates three marker categories, START, END and CONTROL, in declaration order.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.history

enum class MarkerType {
    START,
    END,
    CONTROL
}
