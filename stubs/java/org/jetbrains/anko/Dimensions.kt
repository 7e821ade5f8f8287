// Replacement for Anko's dimen (Anko is not served): a dimension resource in whole pixels.
package org.jetbrains.anko

import android.content.Context
import androidx.annotation.DimenRes

fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)
