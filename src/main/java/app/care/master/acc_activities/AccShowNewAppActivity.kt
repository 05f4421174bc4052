/*
 * Shows a banner for another app, described by the AppHealthInfo passed in the starting intent:
 * Glide loads its icon, its name goes into the title, and the button opens either a given link or
 * the app's store page.
 */
package app.care.master.acc_activities

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.care.master.R
import app.network.AppHealthInfo
import com.bumptech.glide.Glide

class AccShowNewAppActivity : AppCompatActivity() {
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acc_new_app_banner)

        val icon = findViewById<ImageView>(R.id.icon)
        val appName = findViewById<TextView>(R.id.app_name)
        val button = findViewById<Button>(R.id.try_btn)

        // The intent must carry an AppHealthInfo under "app_health"; if it is missing or of
        // another type, the cast throws and onCreate fails.
        val appHealth = intent.getSerializableExtra("app_health") as AppHealthInfo

        icon.let {
            Glide.with(this).load(appHealth.iconUrl).into(it)
        }
        appName.text = getString(R.string.new_app_banner_title, appHealth.appName)
        // The button does nothing when packageName is null, even if a url is set.
        button.setOnClickListener { appHealth.packageName?.let { openLink(it, appHealth.url) } }

    }

    private fun openLink(packageName: String, url: String?) {
        // A non-empty url wins over the store page and opens through a chooser.
        if (url != null && url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(Intent.createChooser(intent, null))
            return
        }
        // The market scheme goes to an installed store app; when nothing handles it, the web store
        // page opens instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (ignored: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
