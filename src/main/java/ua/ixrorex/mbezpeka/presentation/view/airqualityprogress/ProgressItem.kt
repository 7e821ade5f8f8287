/*
 * Holds a mutable percentage paired with a colour int, both zero by default.
 */
package ua.ixrorex.mbezpeka.presentation.view.airqualityprogress

data class ProgressItem(
    var progressItemPercentage: Float = 0F,
    var color: Int = 0
)
