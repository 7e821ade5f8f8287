package ua.ixrorex.mbezpeka.presentation.home.account.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityProfileBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetImagePickDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.BitmapManager
import ua.ixrorex.mbezpeka.utils.SaveFilesHelper
import ua.ixrorex.mbezpeka.utils.avatar.CircleTransform

/**
 * Edits the account's first and last name and its avatar, taken with the camera, picked from the
 * gallery or removed. The phone number is shown but can't be changed.
 */
@Suppress("DEPRECATION")
class ProfileActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ACCOUNT = "EXTRA_ACCOUNT"

        fun newIntentOpenItem(context: Context, userAccount: UserAccount): Intent {
            return Intent(context, ProfileActivity::class.java).putExtra(EXTRA_ACCOUNT, userAccount)
        }
    }

    private val binding by lazy { ActivityProfileBinding.inflate(layoutInflater) }

    private lateinit var viewModel: ProfileViewModel

    private lateinit var account: UserAccount

    // The camera writes here; the FileProvider paths (@xml/ronnie_image_provider_path) cover it.
    private val cameraFile by lazy { File(SaveFilesHelper.getCacheDir(this), Common.AVATAR + ".jpeg") }

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSaved ->
        if (isSaved) postAvatar(cameraFile.readBytes())
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { postAvatar(BitmapManager.getContentData(this, it.toString())) }
    }

    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) openCamera() else showCameraPermissionDialog()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        account = intent.getParcelableExtra(EXTRA_ACCOUNT)!!

        setContent()
        setListeners()
        setObservers()
    }

    private fun setContent() {
        with(binding) {
            etName.setText(account.firstName.orEmpty())
            etLastName.setText(account.lastName.orEmpty())
            etPhone.setText(Common.regexPhone.replace(account.msisdn.toString(), "+$1 ($2) $3 $4 $5"))
            etPhone.isEnabled = false
            setError(ivErrorName, tvErrorName, false)
            setError(ivErrorLastName, tvErrorLastName, false)
            setError(ivErrorPhone, tvErrorPhone, false)
            progressAvatar.visibility = View.GONE
            progressBar.root.visibility = View.GONE
        }
        setAvatar(account.avatar)
    }

    private fun setListeners() {
        with(binding) {
            btnBack.setOnClickListener { finish() }

            etName.doOnTextChanged { _, _, _, _ -> setError(ivErrorName, tvErrorName, false) }
            etLastName.doOnTextChanged { _, _, _, _ -> setError(ivErrorLastName, tvErrorLastName, false) }

            btnDone.setOnClickListener {
                if (checkFields()) {
                    account.firstName = etName.text.toString()
                    account.lastName = etLastName.text.toString()
                    progressBar.root.visibility = View.VISIBLE
                    viewModel.saveAccount(account)
                }
            }

            btnCamera.setOnClickListener {
                BottomSheetImagePickDialog.newInstance(this@ProfileActivity, imagePickListener)
                    .show(supportFragmentManager, "ModalBottomSheetImagePick")
            }
        }
    }

    private val imagePickListener = object : BottomSheetImagePickDialog.OnClickListener {
        override fun onClickGallery() {
            pickImage.launch("image/*")
        }

        override fun onClickCamera() {
            if (ContextCompat.checkSelfPermission(this@ProfileActivity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()
            } else {
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            }
        }

        override fun onClickRemove() {
            binding.progressAvatar.visibility = View.VISIBLE
            viewModel.deleteAvatar()
        }
    }

    private fun setObservers() {
        viewModel.isSaveAccount.observe(this) {
            binding.progressBar.root.visibility = View.GONE
            when (it) {
                is BaseResponse.Success -> {
                    if (it.value) {
                        // Settings reloads the account when it comes back to the front.
                        finish()
                    } else {
                        showErrorDialog(
                            getString(R.string.error_default_title),
                            getString(R.string.error_default_description)
                        )
                    }
                }

                is BaseResponse.Failure -> showError(it.failure)
            }
        }

        viewModel.avatar.observe(this) {
            binding.progressAvatar.visibility = View.GONE
            when (it) {
                is BaseResponse.Success -> setAvatar(it.value.url)
                is BaseResponse.Failure -> showError(it.failure)
            }
        }
    }

    private fun openCamera() {
        takePicture.launch(FileProvider.getUriForFile(this, "$packageName.provider", cameraFile))
    }

    /**
     * Saves the picture as the avatar file and sends it. Data that is no picture leaves no file,
     * which the upload reports as an error.
     */
    private fun postAvatar(data: ByteArray?) {
        SaveFilesHelper.writeDataPicture(this, data, Common.AVATAR)
        binding.progressAvatar.visibility = View.VISIBLE
        viewModel.postAvatar(Common.AVATAR)
    }

    private fun setAvatar(avatar: String) {
        with(binding) {
            tvAbbreviation.text = AbbreviationManager.getAbbreviation(
                account.firstName.orEmpty(), account.lastName.orEmpty()
            )
            if (avatar.isEmpty()) {
                ivAvatar.visibility = View.GONE
                tvAbbreviation.visibility = View.VISIBLE
                return
            }
            progressAvatar.visibility = View.VISIBLE
            // The same host as the avatar in SettingsActivity.
            Picasso.get()
                .load("https://portal.example/preview/$avatar")
                .transform(CircleTransform())
                .into(ivAvatar, object : Callback {
                    override fun onSuccess() {
                        progressAvatar.visibility = View.GONE
                        ivAvatar.visibility = View.VISIBLE
                        tvAbbreviation.visibility = View.GONE
                    }

                    override fun onError(e: Exception?) {
                        progressAvatar.visibility = View.GONE
                        ivAvatar.visibility = View.GONE
                        tvAbbreviation.visibility = View.VISIBLE
                    }
                })
        }
    }

    /**
     * The same rules as EnterNameActivity: a first name of two or more allowed characters and an
     * optional last name that follows the same rule.
     */
    private fun checkFields(): Boolean {
        val name = binding.etName.text.toString()
        val isName = name.length >= 2 && Regex(Common.REGEX_NAME).matches(name)
        val lastName = binding.etLastName.text.toString()
        val isLastName = lastName.isEmpty() ||
                lastName.length >= 2 && Regex(Common.REGEX_LAST_NAME).matches(lastName)

        setError(binding.ivErrorName, binding.tvErrorName, !isName)
        setError(binding.ivErrorLastName, binding.tvErrorLastName, !isLastName)
        return isName && isLastName
    }

    private fun setError(icon: ImageView, text: TextView, isVisible: Boolean) {
        icon.visibility = if (isVisible) View.VISIBLE else View.GONE
        text.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun showCameraPermissionDialog() {
        DialogYesNo.Builder(this)
            .title(getString(R.string.protection_error_camera))
            .buttonOk(getString(R.string.button_settings))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogYesNo.OnClickListener {
                override fun onClickOk() {
                    ActivityHelper.openApplicationSettings(this@ProfileActivity)
                }

                override fun onClickCancel() {}
            })
            .show()
    }
}
