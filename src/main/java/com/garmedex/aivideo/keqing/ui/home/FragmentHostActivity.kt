package com.garmedex.aivideo.keqing.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.loadh5page.activity.CommonWebActivity

/** Shows the fragment named by class in the intent, with the given arguments. */
class FragmentHostActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_FRAGMENT = "fragment_class"
        const val EXTRA_ARGS = "fragment_args"

        fun launch(context: Context, className: String, args: Bundle?) {
            context.startActivity(Intent(context, FragmentHostActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, className).putExtra(EXTRA_ARGS, args))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fl_fragment_host })
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT) ?: return finish())
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
            supportFragmentManager.beginTransaction().replace(R.id.fl_fragment_host, fragment).commit()
        }
    }
}

/** Opens the fragment [className] on its own page. */
fun Fragment.startFragment(className: String, args: Bundle?) =
    FragmentHostActivity.launch(requireContext(), className, args)

/** Opens the H5 page in [bundle]'s "openPage" on a page of its own. */
fun Activity.startFragmentBySingle(bundle: Bundle) =
    CommonWebActivity.launch(this, bundle.getString("openPage"))
