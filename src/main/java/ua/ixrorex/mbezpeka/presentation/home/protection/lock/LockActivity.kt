package ua.ixrorex.mbezpeka.presentation.home.protection.lock

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityLockBinding
import ua.ixrorex.mbezpeka.domain.account.entity.LockState
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.services.photo.PhotoCapture
import ua.ixrorex.mbezpeka.presentation.services.receivers.LockPauseReceiver
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences

/**
 * The remote lock screen: it stays on top until the owner's password is entered. A wrong code
 * takes the intruder's photo when Photo is on; whoever finds the phone can call support or the
 * owner's second number.
 */
class LockActivity : BaseActivity() {

    private val binding by lazy { ActivityLockBinding.inflate(layoutInflater) }
    private lateinit var viewModel: LockViewModel
    private lateinit var store: StoreUserConfigPreferences
    private var isCalling = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[LockViewModel::class.java]
        store = StoreUserConfigPreferences(applicationContext)
        // Back does not leave the lock screen.
        onBackPressedDispatcher.addCallback(this) {}
        setContent()
        setListeners()
    }

    private fun setContent() = with(binding) {
        progressBar.root.isVisible = false
        showError(false)
        tvFirstNumber.text = getString(R.string.support_phone)
        btnSecondNumber.isVisible = false
        viewModel.userAccount.observe(this@LockActivity) { account ->
            tvTopId.text = "${getString(R.string.lock_id)}: ${account.eSticker.orEmpty()}"
            tvSecondNumber.text = account.additionalPhone
            btnSecondNumber.isVisible = !account.additionalPhone.isNullOrEmpty()
        }
    }

    private fun showError(isError: Boolean) = with(binding) {
        tvErrorCode.isVisible = isError
        ivErrorCode.isVisible = isError
    }

    private fun setListeners() = with(binding) {
        etCode.doAfterTextChanged { showError(false) }
        btnUnlock.setOnClickListener { unlock() }
        btnFirstNumber.setOnClickListener { call(tvFirstNumber.text.toString()) }
        btnSecondNumber.setOnClickListener { call(tvSecondNumber.text.toString()) }
    }

    private fun unlock() = with(binding) {
        if (etCode.text.toString() == store.getLockConfig().password) {
            store.setLockNow(false)
            progressBar.root.isVisible = true
            viewModel.sendLockState(LockState(false, (System.currentTimeMillis() / 1000).toInt())) { finish() }
        } else {
            showError(true)
            cvCode.startAnimation(AnimationUtils.loadAnimation(this@LockActivity, R.anim.shake))
            if (store.isPhotoOn()) {
                PhotoCapture.takeAndSend(this@LockActivity, true, Common.photoFileNameLock, surfaceCamera.holder)
            }
        }
    }

    private fun call(number: String) {
        isCalling = true
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    override fun onResume() {
        super.onResume()
        isCalling = false
        // A lock lifted meanwhile (by the owner's push) closes the screen.
        if (!store.getLockConfig().isLockNowOn()) finish()
    }

    /**
     * Leaving the screen while the phone is locked brings it straight back, unless for a call.
     */
    override fun onPause() {
        super.onPause()
        if (!isFinishing && !isCalling && store.getLockConfig().isLockNowOn()) {
            sendBroadcast(Intent(this, LockPauseReceiver::class.java))
        }
    }
}
