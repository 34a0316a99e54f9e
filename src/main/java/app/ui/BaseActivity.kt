package app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * A basic setup for activity class.
 * - Setups layout direction to RTL
 */
abstract class BaseActivity(layoutResId: Int = 0) : AppCompatActivity(layoutResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate so the decor view exists. Views whose direction is left
        // on inherit follow this RTL setting.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
}
