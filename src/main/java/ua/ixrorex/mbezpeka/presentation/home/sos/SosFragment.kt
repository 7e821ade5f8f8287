/*
 * Runs the SOS screen, which lists saved emergency contacts, lets the user delete or add them, and
 * sends an SOS. Pressing SOS disables the button and asks the view model for a request. The result
 * observer then sends one SMS to every listed number. On success the SMS carries the server link;
 * on failure it carries the last known coordinates. The SOS button's enabled state is shared by
 * the contact-list collector, which enables it only for a non-empty list, and by the result
 * observer, which re-enables it on every result.
 */
package ua.ixrorex.mbezpeka.presentation.home.sos

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.FragmentSosBinding
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.sos.addcontats.AddContactsActivity
import ua.ixrorex.mbezpeka.presentation.home.sos.addcontats.AddContactsSettingsActivity
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.GPSHelper
import ua.ixrorex.mbezpeka.utils.SmsSendManager

class SosFragment : Fragment() {

    companion object {
        private const val TAG = "SosFragment"
    }

    private var _binding: FragmentSosBinding? = null
    /**
     * Throws when read outside the view lifecycle, that is before onCreateView or after
     * onDestroyView nulls the backing field.
     */
    private val binding: FragmentSosBinding
        get() = _binding ?: throw RuntimeException("FragmentSosBinding is null")

    lateinit var viewModel: SosViewModel
    private val contactsAdapter = ContactsListAdapter()

    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val grantedPermissions = permissions.values.count { it }
            // Opens the picker only when every requested permission was granted. An empty result
            // map, as from a cancelled request, goes to the settings screen. Example:
            // {READ_CONTACTS=false} gives a count of 0, which is not equal to the size of 1, so
            // the settings activity opens.
            if (permissions.isNotEmpty() && permissions.size == grantedPermissions) {
                val intent = Intent(requireActivity(), AddContactsActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(requireActivity(), AddContactsSettingsActivity::class.java)
                startActivity(intent)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_sos")
        // Must run before setListeners and setObservers, since both read this lateinit field.
        // Because onDestroyView clears the fragment's viewModelStore, a fresh view model is
        // created each time the view is recreated.
        viewModel = ViewModelProvider(this)[SosViewModel::class.java]
        setToolbar()
        setContent()
        setAdapter()
        setListeners()
        setObservers()
    }

    private fun setToolbar() = with(binding) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.appbar.elevation = 0f
        binding.appbar.outlineProvider = null
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    private fun setContent() = with(binding) {
        // Starts disabled so SOS cannot be pressed until the contact list emits a non-empty list.
        btnSos.isEnabled = false
    }

    private fun setAdapter() = with(binding) {
        rvContactsList.adapter = contactsAdapter
        // Keeps up to 20 recycled views of view type 0.
        rvContactsList.recycledViewPool.setMaxRecycledViews(0, 20)
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() = with(binding) {
        contactsAdapter.setOnContactItemDeleteClickListener {
            // The spinner stays visible until isDeleteContact emits, which hides it in
            // setObservers.
            progressBar.root.isVisible = true
            viewModel.deleteContact(it)
        }
    }

    private fun setListeners() = with(binding) {
        btnSos.setOnClickListener {
            //sendAnalytics
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_SOS")
            // Disabling blocks repeated requests until isSendSosRequest delivers a result and
            // re-enables the button.
            btnSos.isEnabled = false
            viewModel.postSosRequest()
        }
        btnAddContacts.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(
                requireActivity(),
                "ft_btn_add_contacts"
            )
            // With READ_CONTACTS already granted, the picker opens directly; otherwise the request
            // result decides the screen through requestMultiplePermissions.
            if (checkContactsPermission()) {
                val intent = Intent(requireActivity(), AddContactsActivity::class.java)
                startActivity(intent)
            } else {
                requestMultiplePermissions.launch(arrayOf(Manifest.permission.READ_CONTACTS))
            }
        }
    }

    private fun checkContactsPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(
            requireContext().applicationContext,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun setObservers() = with(binding) {
        viewModel.contactList
            .onEach {
                contactsAdapter.submitList(it)
                // An empty list disables SOS, so no request is made with nobody to text.
                btnSos.isEnabled = it.isNotEmpty()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.isDeleteContact().observe(viewLifecycleOwner) {
            progressBar.root.isVisible = false
        }

        viewModel.isSendSosRequest().observe(viewLifecycleOwner) {
            // Re-enabled for any emitted result, success or not, so the user can retry.
            btnSos.isEnabled = true
            if (it is BaseResponse.Success) {
                val link = it.value.link
                //Send SMS
                var msisdnSeparatedBySemicolon = ""
                // Recipients come from the adapter's last submitted list, each number followed by
                // ';'. Example: numbers A and B give "A;B;", and an empty list gives "".
                contactsAdapter.currentList.forEach { contact ->
                    msisdnSeparatedBySemicolon += "${contact.msisdn};"

                }
                SmsSendManager.sendSMS(
                    context = requireContext(),
                    message = getString(R.string.sos_sms, link),
                    sendToSeparatedBySemicolon = msisdnSeparatedBySemicolon
                )
                //sendAnalytics
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_send_sms")
                // GPS is checked only after the SMS is sent. The dialog only offers a shortcut to
                // location settings, and Cancel does nothing.
                val isGpsEnabled = GPSHelper.isGPSEnable(requireContext())
                if (!isGpsEnabled) {
                    DialogYesNo.Builder(requireActivity())
                        .image(R.drawable.im_gps_enable)
                        .title(getString(R.string.dialog_gps_off_title))
                        .description(getString(R.string.dialog_gps_off_description))
                        .buttonOk(getString(R.string.button_settings))
                        .buttonCancel(getString(R.string.button_cancel))
                        .listener(object : DialogYesNo.OnClickListener {
                            override fun onClickOk() {
                                val locationIntent =
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                startActivity(locationIntent)
                            }

                            override fun onClickCancel() {
                            }
                        })
                        .show()
                }
                Log.d(TAG, "isSendSosRequest Success: ${it.value.link}")
            } else if (it is BaseResponse.Failure) {
                // On failure there is no link, so the SMS falls back to raw coordinates. With no
                // location, the user gets an error dialog instead and nothing is sent.
                val location = getLocation()
                if (location != null) {
                //Send SMS
                var msisdnSeparatedBySemicolon = ""
                contactsAdapter.currentList.forEach { contact ->
                    msisdnSeparatedBySemicolon += "${contact.msisdn};"

                }
                SmsSendManager.sendSMS(
                    context = requireContext(),
                    message = getString(R.string.sos_sms_2, location.latitude.toString(), location.longitude.toString()),
                    sendToSeparatedBySemicolon = msisdnSeparatedBySemicolon
                )
                // The same analytics event is logged as on the success path, but only when the SMS
                // was actually sent.
                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_send_sms")
                } else {
                    (requireActivity() as BaseActivity).showErrorDialog(getString(R.string.error_default_title), getString(R.string.dialog_gps_off_title))

                }
                Log.d(TAG, "isSendSosRequest Failure: ${it.failure}")
            }
        }
    }

    /**
     * Returns a cached fix, not a fresh one. Either the fine or the coarse permission is enough.
     * The GPS provider's last fix is preferred and the passive provider is used otherwise. Returns
     * null when neither permission is granted or no provider has a cached fix.
     */
    fun getLocation(): Location? {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Fall back to the passive provider only when GPS has no last known fix
            val location: Location? =
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            return location ?: locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        } else {
            return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the store discards the view model and its state along with the view, so nothing
        // survives into the next onViewCreated.
        viewModelStore.clear()
        // Releases the view hierarchy; any later binding access throws.
        _binding = null
    }
}
