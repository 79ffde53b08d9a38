/*
 * Opens the bag file browser: on a fresh start it adds a root BagFileListFragment, built without
 * arguments, into fl_content of the bag layout. That fragment then stacks deeper directory levels
 * in the same container.
 */
package site.teltevex.mx.tea.activity.bag;

import android.os.Bundle;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

public class BagActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the fragment manager has restored the fragments it held.
        if (savedInstanceState == null) {
            init();
        }
    }

    /**
     * Because it gets no arguments, the root fragment's directory ID stays null.
     */
    private void init() {
        BagFileListFragment fragment = new BagFileListFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_content, fragment, "file list")
                .commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bag;
    }
}
