/*
 * A one-argument function object that re-runs the home screen's alert-layer check.
 */
package ua.ixrorex.mbezpeka.presentation.home

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class AlertLayersCheck(private val activity: HomeActivity) : Lambda<Unit>(1),

    (HomeActivity) -> Unit {
    /**
     * The passed activity is not used; the check always runs on the activity given to the
     * constructor.
     */
    override fun invoke(it: HomeActivity) {
        activity.checkAlertLayers()
    }
}
