package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step3

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork

data class FragmentRegistrationStep3Args(
  val userSocialNetwork: UserSocialNetwork
) : NavArgs {
  companion object {
    /**
     * Throws when the argument is missing, as the graph declares it required.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): FragmentRegistrationStep3Args {
      bundle.classLoader = FragmentRegistrationStep3Args::class.java.classLoader
      val userSocialNetwork = BundleCompat.getParcelable(bundle, "userSocialNetwork", UserSocialNetwork::class.java)
          ?: throw IllegalArgumentException("Required argument \"userSocialNetwork\" is missing")
      return FragmentRegistrationStep3Args(userSocialNetwork)
    }
  }
}
