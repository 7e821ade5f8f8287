package ua.ixrorex.mbezpeka.presentation.home.protection

import android.Manifest
import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ua.ixrorex.mbezpeka.BuildConfig
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.FragmentProtectionBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfigPreferences
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.protection.registration.RegistrationActivity
import ua.ixrorex.mbezpeka.presentation.services.vpn.DNSVpnService
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AdminHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

/**
 * Tab navigation_protection: the switches for remote lock, account security, wipe, siren, intruder
 * photo and the DNS filter VPN, with what each still lacks on this phone.
 */
class ProtectionFragment : Fragment() {

    private var _binding: FragmentProtectionBinding? = null
    private val binding: FragmentProtectionBinding
        get() = _binding ?: throw RuntimeException("FragmentProtectionBinding is null")

    lateinit var viewModel: ProtectionViewModel
    var userAccount: UserAccount? = null
    var accountConfig: UserConfig? = null

    private val handler = Handler(Looper.getMainLooper())
    private var isRunning = false

    /**
     * The server keeps no VPN preference, so its state lives here and is carried into each config
     * the database emits.
     */
    private var isVpnOn = false

    /** The switch change that waits for the device-admin consent. */
    private var adminRequestFor: ((UserConfigPreferences) -> Unit)? = null

    private val registrationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK &&
                result.data?.getBooleanExtra(Common.INTENT_ACTION_SECURITY_ON, false) == true
            ) {
                toggle { it.isSecurity = true }
            }
        }

    private val vpnConsentResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) startVpnService()
        }

    private val adminResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val change = adminRequestFor
            adminRequestFor = null
            if (change != null && AdminHelper.isAdminActive(requireContext())) toggle(change)
        }

    private val cameraPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) { if (accountConfig?.preferences?.isCamera != true) switchPhoto() }
            else showPermissionDialog(
                R.string.dialog_permission_camera_title,
                R.string.dialog_permission_camera_description,
                CameraPermissionDialogListener(this)
            )
        }

    private val storagePermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) switchPhoto()
            else showPermissionDialog(
                R.string.dialog_permission_storage_title,
                R.string.dialog_permission_storage_description,
                StoragePermissionDialogListener(this)
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProtectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_protection")
        isVpnOn = savedInstanceState?.getBoolean(KEY_VPN_ON, isVpnOn) ?: isVpnOn
        viewModel = ViewModelProvider(this)[ProtectionViewModel::class.java]
        setToolbar()
        setContent()
        setListeners()
        setObservers()
    }

    /**
     * The account is reloaded on every return, since the plan or a permission may have changed
     * meanwhile; its handler then starts the checks.
     */
    override fun onResume() {
        super.onResume()
        binding.progressBar.root.isVisible = true
        viewModel.loadAccount()
    }

    override fun onPause() {
        super.onPause()
        stopRepeatingTask()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_VPN_ON, isVpnOn)
    }

    private fun setToolbar() = with(binding) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        appbar.elevation = 0f
        appbar.outlineProvider = null
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    private fun setContent() = with(binding) {
        val link = getString(R.string.protection_header_description_link)
        val text = SpannableString("${getString(R.string.protection_header_description_2)} $link")
        val openPersonalPage = View.OnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.PERSONAL_PAGE)))
        }
        text.setSpan(
            ClickableLinkSpan(tvHeaderDescription2, link to openPersonalPage),
            text.length - link.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvHeaderDescription2.text = text
        tvHeaderDescription2.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setListeners() = with(binding) {
        // A switch flips itself when tapped; each handler puts it back to the stored state.
        listOf(btnLock, swLock).forEach { view ->
            view.setOnClickListener {
                onSwitchClick {
                    val isOn = accountConfig?.preferences?.isDeviceLock == true
                    withAdmin(isOn) { it.isDeviceLock = !isOn }
                }
            }
        }
        listOf(btnWipe, swWipe).forEach { view ->
            view.setOnClickListener {
                onSwitchClick {
                    val isOn = accountConfig?.preferences?.isWipe == true
                    withAdmin(isOn) { it.isWipe = !isOn }
                }
            }
        }
        listOf(btnSiren, swSiren).forEach { view ->
            view.setOnClickListener { onSwitchClick { toggle { it.isSiren = !it.isSiren } } }
        }
        listOf(btnPhoto, swPhoto).forEach { view ->
            view.setOnClickListener { onSwitchClick { switchPhoto() } }
        }
        // Security registers an e-mail first, and a freemium account picks its plan in that registration.
        listOf(btnSecurity, swSecurity).forEach { view ->
            view.setOnClickListener {
                onSwitchClick(anyPlan = true) {
                    progressBar.root.isVisible = true
                    viewModel.getUserSocialNetworks()
                }
            }
        }
        listOf(btnVpn, swVpn).forEach { view ->
            view.setOnClickListener {
                if (isVpnOn) {
                    stopVPN()
                } else {
                    progressBar.root.isVisible = true
                    viewModel.getVpnDnsList()
                }
                swVpn.isChecked = isVpnOn
            }
        }

        tvLockError.setOnClickListener { requestAdmin() }
        tvWipeError.setOnClickListener { requestAdmin() }
        listOf(tvLockError2, tvPhotoError3).forEach { view ->
            view.setOnClickListener {
                showSettingsDialog(R.string.dialog_permission_overlay_title, R.string.dialog_permission_overlay_description) {
                    startActivity(
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireContext().packageName}"))
                    )
                }
            }
        }
        listOf(tvLockError3, tvWipeError2, tvSirenError, tvPhotoError4).forEach { view ->
            view.setOnClickListener {
                showSettingsDialog(R.string.dialog_permission_battery_title, R.string.dialog_permission_battery_description) {
                    ActivityHelper.openBatteryOptimisationSettings(requireActivity())
                }
            }
        }
        tvSirenError2.setOnClickListener {
            showSettingsDialog(R.string.dialog_permission_volume_up_title, R.string.dialog_permission_volume_up_description) {
                startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
            }
        }
        tvPhotoError.setOnClickListener { cameraPermissionResult.launch(Manifest.permission.CAMERA) }
        tvPhotoError2.setOnClickListener { storagePermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
    }

    private fun setObservers() {
        val accountHandler = ProtectionAccountHandler(binding, this)
        val socialNetworkHandler = ProtectionSocialNetworkHandler(binding, this)
        val vpnDnsHandler = ProtectionVpnDnsHandler(binding, this)
        viewModel.isLoadAccount.observe(viewLifecycleOwner) { accountHandler(it) }
        viewModel.userSocialNetworks.observe(viewLifecycleOwner) { socialNetworkHandler(it) }
        viewModel.vpnDnsCollection.observe(viewLifecycleOwner) { vpnDnsHandler(it) }
        viewModel.userConfig.observe(viewLifecycleOwner) { list ->
            accountConfig = list.firstOrNull()?.also { it.preferences.isVPN = isVpnOn }
            setSwitches()
        }
    }

    private fun isActive(): Boolean =
        userAccount?.let { !it.isFreemium && it.status != ESubscriptionStatus.DEACTIVATED } == true

    /**
     * Freemium and deactivated accounts have every protection off; a tap offers a plan instead,
     * unless the switch serves [anyPlan].
     */
    private fun onSwitchClick(anyPlan: Boolean = false, action: () -> Unit) {
        when {
            userAccount == null -> viewModel.loadAccount()
            !isActive() && !anyPlan -> startActivity(TariffActivity.newIntent(requireContext(), false, TariffActivity.OTHER))
            else -> action()
        }
        setSwitches()
    }

    private fun setSwitches() = with(binding) {
        val preferences = accountConfig?.preferences
        val isActive = isActive()
        swLock.isChecked = isActive && preferences?.isDeviceLock == true
        swSecurity.isChecked = isActive && preferences?.isSecurity == true
        swWipe.isChecked = isActive && preferences?.isWipe == true
        swSiren.isChecked = isActive && preferences?.isSiren == true
        swPhoto.isChecked = isActive && preferences?.isCamera == true
        swVpn.isChecked = isVpnOn
        // The lock screen reads this to know whether a wrong code takes the intruder's photo.
        StoreUserConfigPreferences(requireContext()).setPhotoOn(swPhoto.isChecked)
    }

    private fun toggle(change: (UserConfigPreferences) -> Unit) {
        accountConfig?.let {
            change(it.preferences)
            updateConfig()
        }
    }

    /**
     * Turning lock or wipe on needs this app as device admin; turning it off never does.
     */
    private fun withAdmin(isOn: Boolean, change: (UserConfigPreferences) -> Unit) {
        if (isOn || AdminHelper.isAdminActive(requireContext())) {
            toggle(change)
        } else {
            requestAdmin(change)
        }
    }

    private fun requestAdmin(change: ((UserConfigPreferences) -> Unit)? = null) {
        DialogYesNo.Builder(requireActivity())
            .image(R.drawable.im_admin)
            .title(getString(R.string.dialog_admin_rights_request_title))
            .description(getString(R.string.dialog_admin_rights_request_description))
            .buttonOk(getString(R.string.button_allow))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogYesNo.OnClickListener {
                override fun onClickOk() {
                    adminRequestFor = change
                    adminResult.launch(
                        Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                            .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, AdminHelper.getAdminComponent(requireContext()))
                            .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.admin_explanation))
                    )
                }

                override fun onClickCancel() {}
            })
            .show()
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /** Pictures go to the app's cache, which needs the storage permission only up to Android 9. */
    private fun isStorageGranted() =
        Build.VERSION.SDK_INT > Build.VERSION_CODES.P || isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun switchPhoto() {
        when {
            accountConfig?.preferences?.isCamera == true -> toggle { it.isCamera = false }
            !isGranted(Manifest.permission.CAMERA) -> cameraPermissionResult.launch(Manifest.permission.CAMERA)
            !isStorageGranted() -> storagePermissionResult.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            else -> toggle { it.isCamera = true }
        }
    }

    private fun showPermissionDialog(title: Int, description: Int, listener: DialogYesNo.OnClickListener) {
        DialogYesNo.Builder(requireActivity())
            .image(R.drawable.im_error)
            .title(getString(title))
            .description(getString(description))
            .buttonOk(getString(R.string.button_settings))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(listener)
            .show()
    }

    private fun showSettingsDialog(title: Int, description: Int, openSettings: () -> Unit) {
        showPermissionDialog(title, description, object : DialogYesNo.OnClickListener {
            override fun onClickOk() = openSettings()
            override fun onClickCancel() {}
        })
    }

    /**
     * Saves the config here and on the server, which answers with the config it keeps.
     */
    fun updateConfig() {
        accountConfig?.let {
            viewModel.saveUserConfig(it)
            viewModel.putUserConfig(it)
        }
        setSwitches()
    }

    fun openRegistrationActivityForResult() {
        registrationResult.launch(Intent(requireContext(), RegistrationActivity::class.java))
    }

    /**
     * Asks for the system VPN consent the first time; the service then filters DNS through the
     * stored server.
     */
    fun startVPN() {
        val consent = VpnService.prepare(requireContext())
        if (consent != null) vpnConsentResult.launch(consent) else startVpnService()
    }

    private fun startVpnService() {
        requireContext().startService(Intent(requireContext(), DNSVpnService::class.java))
        isVpnOn = true
        accountConfig?.preferences?.isVPN = true
        setSwitches()
    }

    private fun stopVPN() {
        requireContext().startService(
            Intent(requireContext(), DNSVpnService::class.java).setAction(DNSVpnService.ACTION_STOP)
        )
        isVpnOn = false
        accountConfig?.preferences?.isVPN = false
    }

    /**
     * Shows what each switched-on protection still lacks and reports the phone's abilities to the
     * server when they change.
     */
    private fun checkPermissions() = with(binding) {
        val context = requireContext()
        val admin = AdminHelper.isAdminActive(context)
        val battery = AdminHelper.isIgnoreBatteryOptimizationMode(context)
        val overlay = Settings.canDrawOverlays(context)
        val volume = AdminHelper.isVolumeUp(context)
        val camera = isGranted(Manifest.permission.CAMERA)
        val storage = isStorageGranted()
        showErrors(swLock.isChecked, tvLockErrorTitle, tvLockError to admin, tvLockError2 to overlay, tvLockError3 to battery)
        showErrors(swWipe.isChecked, tvWipeErrorTitle, tvWipeError to admin, tvWipeError2 to battery)
        showErrors(swSiren.isChecked, tvSirenErrorTitle, tvSirenError to battery, tvSirenError2 to volume)
        showErrors(
            swPhoto.isChecked, tvPhotoErrorTitle,
            tvPhotoError to camera, tvPhotoError2 to storage, tvPhotoError3 to overlay, tvPhotoError4 to battery
        )
        accountConfig?.let { config ->
            val flags = config.flags.copy(
                isAdminRights = admin, isCamera = camera, isCameraOverlay = overlay,
                isWriteDisk = storage, isVolumeUp = volume
            )
            if (flags != config.flags) {
                config.flags = flags
                updateConfig()
            }
        }
    }

    private fun showErrors(isOn: Boolean, title: TextView, vararg errors: Pair<TextView, Boolean>) {
        errors.forEach { (view, isGranted) -> view.isVisible = isOn && !isGranted }
        title.isVisible = errors.any { it.first.isVisible }
    }

    private val mProtectionChecker: Runnable = object : Runnable {
        override fun run() {
            if (!isRunning || _binding == null) return
            binding.progressBar.root.isVisible = false
            setSwitches()
            checkPermissions()
            handler.postDelayed(this, CHECK_INTERVAL)
        }
    }

    /**
     * Re-checks the phone's permissions every second while an active account shows this tab, so a
     * permission granted in the system settings shows at once.
     */
    fun startRepeatingTask() {
        if (isRunning) return
        isRunning = true
        mProtectionChecker.run()
    }

    private fun stopRepeatingTask() {
        isRunning = false
        handler.removeCallbacks(mProtectionChecker)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopRepeatingTask()
        viewModelStore.clear()
        _binding = null
    }

    companion object {
        private const val TAG = "ProtectionFragment"
        private const val CHECK_INTERVAL = 1_000L
        private const val KEY_VPN_ON = "is_vpn_on"
    }
}
