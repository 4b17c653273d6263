package com.beltenor.brigade.ui.survey_form

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** Lists the survey forms the user can fill; picking one opens it. */
class SelectSurveyFormActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(this).apply {
            text = "Property Survey Form"
            textSize = 16f
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                startActivity(Intent(this@SelectSurveyFormActivity, SurveyFormActivity::class.java))
                finish()
            }
        })
        setContentView(list)
        title = "Select Survey Form"
    }
}
