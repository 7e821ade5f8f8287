/*
 * Link span that draws its text dark and underlined and, on tap, clears the selection in the
 * tapped TextView before running the click listener held in the pair.
 */
package ua.ixrorex.mbezpeka.presentation.home.protection

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import ua.ixrorex.mbezpeka.R

class ClickableLinkSpan(
    private val textView: TextView,
    private val link: Pair<String, View.OnClickListener>
) : ClickableSpan() {
    /**
     * The constructor's textView only supplies the context for the color; onClick works on the
     * tapped view instead.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textView.context.getColor(R.color.dark)
        textPaint.isUnderlineText = true
    }

    override fun onClick(view: View) {
        // Reset the selection so the tapped link does not stay highlighted
        Selection.setSelection((view as TextView).text as Spannable, 0)
        view.invalidate()
        // Only the pair's second element is used; this class never reads the string.
        link.second.onClick(view)
    }
}
