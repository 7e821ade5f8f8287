package ua.ixrorex.mbezpeka.presentation.home.protection.registration

import android.os.Bundle
import ua.ixrorex.mbezpeka.databinding.ActivityRegistrationBinding
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity

/**
 * Hosts registration_navigation: sign-in way, e-mail, its code and, for a freemium account, a plan.
 * The last step finishes it with RESULT_OK and INTENT_ACTION_SECURITY_ON.
 */
class RegistrationActivity : BaseActivity() {

    private val binding by lazy { ActivityRegistrationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
