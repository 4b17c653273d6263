/*
 * Runs a registration tutorial as a swipeable pager and then hands off to sign-up. onCreate copies
 * four intent extras into fields, builds six pages and binds the pager. openSignUp forwards the
 * same four values under the same keys to SignUpActivity and finishes this activity, so the flags
 * that arrived reach sign-up unchanged. goToNextPage and setCurrentPage are the public ways to
 * move the pager.
 */
package com.beltenor.brigade.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_registration_tutorials.*
import unnamed.RegistrationLoadingFragment
import unnamed.RegistrationPagerAdapter
import unnamed.RegistrationDocsFragment as RegistrationTutorialFragment
import unnamed.SignDocumentViewModel
import unnamed.setupToolbar

class RegistrationTutorialsActivity : BaseActivity() {

    lateinit var viewModel: SignDocumentViewModel

    private var cpTermsAccepted = true
    private var isEmailSignUp = false
    private var email = ""
    private var mobile = ""

    companion object {
        const val UNSET_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_tutorials)
        setupToolbar(this, "")
        viewModel = ViewModelProvider(this).get(SignDocumentViewModel::class.java)

        // Defaults apply when an extra is absent: terms count as accepted, isEmail stays false,
        // and both strings become empty, so openSignUp never forwards null.
        cpTermsAccepted = intent.getBooleanExtra("cpTerms", true)
        isEmailSignUp = intent.getBooleanExtra("isEmail", false)
        email = intent.getStringExtra("Email") ?: ""
        mobile = intent.getStringExtra("Mob") ?: ""

        tv_skip_reg_tutorial.setOnClickListener {
            openSignUp()
        }

        // Post-increment numbers the three tutorial pages 0, 1, 2, and the loading pages restart
        // at 0, 1, 2, so the pager ends up with six fragments at positions 0 to 5.
        val pages = arrayListOf<Fragment>()
        var pageNumber = 0
        pages.add(RegistrationTutorialFragment.newInstance(pageNumber++))
        pages.add(RegistrationTutorialFragment.newInstance(pageNumber++))
        pages.add(RegistrationTutorialFragment.newInstance(pageNumber))

        var pageNumberLoad = 0
        pages.add(RegistrationLoadingFragment.newInstance(pageNumberLoad++))
        pages.add(RegistrationLoadingFragment.newInstance(pageNumberLoad++))
        pages.add(RegistrationLoadingFragment.newInstance(pageNumberLoad))


        // The indicator is bound while only the first half of the pages is set, then the full list replaces it
        vp_reg_tutorials.adapter = RegistrationPagerAdapter(supportFragmentManager, pages.subList(0, pages.size / 2))
        ci_reg_indicator_tutorial.setViewPager(vp_reg_tutorials)
        vp_reg_tutorials.adapter = RegistrationPagerAdapter(supportFragmentManager, pages)
    }

    fun openSignUp() {
        startActivity(
            Intent(this, SignUpActivity::class.java)
                .putExtra("cpTerms", cpTermsAccepted)
                .putExtra("isEmail", isEmailSignUp)
                .putExtra("Email", email)
                .putExtra("Mob", mobile)
        )
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
        // Finishing removes the tutorial from the back stack, so backing out of sign-up does not
        // land here again.
        finish()
    }

    fun setCurrentPage(page: Int) {
        vp_reg_tutorials.currentItem = page
    }

    fun goToNextPage() {
        // Position 2 is the last tutorial page, so next from there opens sign-up instead of
        // advancing. The loading pages at positions 3 to 5 are reachable only through
        // setCurrentPage. For example, from position 1 the pager moves to 2, and from position 2
        // openSignUp runs.
        if (vp_reg_tutorials.currentItem != 2)
            vp_reg_tutorials.currentItem = vp_reg_tutorials.currentItem + 1
        else
            openSignUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the system back button, and every other item goes to
        // the base class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
