/*
 * Sets up the place-creation screen: onCreate inflates the layout, then parseIntent reads the
 * group, place type and place name extras that newIntent writes, and fills the createPlace draft.
 * The group extra is required, and without it the activity stops with an exception, while the type
 * and name fall back to the DEFAULT type string. Results delivered to the activity are passed on
 * to every fragment held by the navigation host in the main container.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.createplace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityCreatePlaceBinding
import ua.ixrorex.mbezpeka.domain.tracker.entity.CreatePlace
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity

class CreatePlaceActivity : BaseActivity() {

    /**
     * Inflated on first access, which setContentView in onCreate triggers.
     */
    private val binding by lazy {
        ActivityCreatePlaceBinding.inflate(layoutInflater)
    }

    private var group: Group? = null

    /**
     * Draft filled by parseIntent; it is public so code holding the activity can read and change
     * it.
     */
    val createPlace = CreatePlace()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        parseIntent()
    }

    private fun parseIntent() {
        // Both this key check and the null check below throw the same exception, so a missing key
        // and a null parcelable are reported alike.
        if (!intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param group item is absent")
        }
        group = intent.getParcelableExtra(EXTRA_GROUP_ITEM)
        group ?: throw RuntimeException("Param group item is absent")

        // An absent type falls back to the DEFAULT type string, and fromString then maps it to the
        // enum that the when below switches on.
        val strType = intent.getStringExtra(EXTRA_PLACE_TYPE) ?: EPlaceType.DEFAULT.type
        val type = EPlaceType.fromString(strType)

        val strName = intent.getStringExtra(EXTRA_PLACE_NAME) ?: EPlaceType.DEFAULT.type

        // Fixed types take their name from string resources and ignore strName; only DEFAULT keeps
        // the caller's name, so type DEFAULT with name "Gym" gives a draft named Gym.
        when (type) {
            EPlaceType.HOME -> {
                createPlace.type = EPlaceType.HOME
                createPlace.name = getString(R.string.create_place_home)
            }
            EPlaceType.WORK -> {
                createPlace.type = EPlaceType.WORK
                createPlace.name = getString(R.string.create_place_work)
            }
            EPlaceType.SCHOOL -> {
                createPlace.type = EPlaceType.SCHOOL
                createPlace.name = getString(R.string.create_place_school)
            }
            EPlaceType.DEFAULT -> {
                createPlace.type = EPlaceType.DEFAULT
                createPlace.name = strName
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The hosted destinations live in the NavHostFragment's child fragment manager, so each of
        // them gets the result with the request and result codes unchanged.
        val fragments = (binding.mainContainer.getFragment<Fragment>() as NavHostFragment)
            .childFragmentManager.fragments

        fragments.map {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val EXTRA_GROUP_ITEM = "extra_group_item"
        private const val EXTRA_PLACE_TYPE = "extra_place_type"
        private const val EXTRA_PLACE_NAME = "extra_place_name"

        fun newIntent(context: Context,
                      group: Group,
                      placeType: String,
                      placeName: String): Intent {
            return Intent(context, CreatePlaceActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ITEM, group)
                putExtra(EXTRA_PLACE_TYPE, placeType)
                putExtra(EXTRA_PLACE_NAME, placeName)
            }
        }
    }
}
