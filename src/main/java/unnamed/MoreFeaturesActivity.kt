package unnamed

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.MenuItems
import com.beltenor.winnre.larsentoubro.R

/**
 * Every home menu feature (the v2 home shows only the first four). A tap opens the feature as its
 * tile on the home does, through the home's MenuItemClickListener on a view-less home fragment.
 */
class MoreFeaturesActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_features)
        title = "More features"
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = intent.getSerializableExtra(Constants.MORE_FEATURES_EXTRA) as? ArrayList<MenuItems> ?: arrayListOf()
        val home = HomeDashboardFragment()
        supportFragmentManager.beginTransaction().add(home, null).setMaxLifecycle(home, Lifecycle.State.CREATED).commitNow()
        val adapter = NewTagsAdapter(this, MenuItemClickListener(home))
        findViewById<RecyclerView>(R.id.moreFeaturesRV).apply {
            layoutManager = GridLayoutManager(this@MoreFeaturesActivity, 2)
            this.adapter = adapter
        }
        adapter.submitList(items)
    }
}
