/*
 * Base activity that takes its layout resource in the constructor, runs fixed setup hooks around
 * the framework's onCreate and forces a right-to-left layout direction.
 */
package ir.cyvimex.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity(int layoutRes_) {
        super(layoutRes_);
    }

    public void onPreCreate() {
        // no op
    }

    public void initViews() {
        // no op
    }

    public void initData() {
        // no op
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onPreCreate runs before super.onCreate, before the layout given to the constructor is
        // set; initViews and then initData run only after the RTL direction is applied.
        onPreCreate();
        super.onCreate(savedInstanceState);
        applyRtlLayout(savedInstanceState);
        initViews();
        initData();
    }

    public void applyRtlLayout(Bundle savedInstanceState) {
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }
}
