package com.beltenor.brigade.ui.team

import android.content.Intent
import android.os.Bundle
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity
import unnamed.BaseActivity2

/** Next step of the team-member tutorial: opens the add-team-member form. */
class AddMemberActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, AddTeamMemberActivity::class.java).putExtras(intent))
        finish()
    }
}
