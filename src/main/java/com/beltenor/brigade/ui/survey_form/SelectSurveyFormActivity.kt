package com.beltenor.brigade.ui.survey_form

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Opens the survey form the user fills (the app has one: SurveyFormActivity). */
class SelectSurveyFormActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, SurveyFormActivity::class.java))
        finish()
    }
}
