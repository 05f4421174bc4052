package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.language.LanguageManager;

/**
 * Base screen: applies the language the user picked in the language dialog (stored in the
 * "MyLanguage" preferences) to every screen built on it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so resources already come from the wrapped
        // context when the screen first inflates.
        super.attachBaseContext(LanguageManager.INSTANCE.wrapContext(newBase, "MyLanguage"));
    }
}
