/*
 * A Picasso load callback that shows the profile avatar view when the image loads and removes it
 * from the layout when loading fails.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.view.View
import com.squareup.picasso.Callback
import ua.ixrorex.mbezpeka.databinding.LayoutPersistentBottomSheetProfileBinding

internal class AvatarCallback(private val binding: LayoutPersistentBottomSheetProfileBinding) : Callback {
    override fun onSuccess() {
        binding.ivAvatar.visibility = View.VISIBLE
    }

    override fun onError(e: Exception?) {
        // GONE rather than INVISIBLE, so the failed avatar takes no space in the profile sheet.
        binding.ivAvatar.visibility = View.GONE
    }
}
