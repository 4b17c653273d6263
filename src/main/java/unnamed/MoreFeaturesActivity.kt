package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.MenuItems
import com.beltenor.winnre.larsentoubro.R

/**
 * Every home menu feature (the v2 home shows only the first four). A tap returns the chosen item
 * under MORE_FEATURES_EXTRA and closes the screen.
 */
class MoreFeaturesActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_features)
        title = "More features"
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = intent.getSerializableExtra(Constants.MORE_FEATURES_EXTRA) as? ArrayList<MenuItems> ?: arrayListOf()
        val adapter = NewTagsAdapter(this, { item: MenuItems ->
            setResult(Activity.RESULT_OK, Intent().putExtra(Constants.MORE_FEATURES_EXTRA, item))
            finish()
        })
        findViewById<RecyclerView>(R.id.moreFeaturesRV).apply {
            layoutManager = GridLayoutManager(this@MoreFeaturesActivity, 2)
            this.adapter = adapter
        }
        adapter.submitList(items)
    }
}
