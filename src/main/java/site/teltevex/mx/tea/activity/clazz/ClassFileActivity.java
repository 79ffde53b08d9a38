/*
 * Hosts ClassFileListFragment for one class, using the id read from the intent. It adds the
 * fragment to fl_content only on a fresh start and relies on the fragment manager after a
 * recreation. If the id is missing, it shows a toast and closes.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

public class ClassFileActivity extends BaseActivity {
    public static final String PARAM_CLASS_ID = "class_id";


    private String mClassId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // ClassDetailActivity writes this id under the same PARAM_CLASS_ID key.
        mClassId = getIntent().getStringExtra(PARAM_CLASS_ID);
        if (mClassId == null) {
            showToast("\u53c2\u6570\u9519\u8bef");
            finish();
            return;
        }

        ClassFileListFragment fragment = ClassFileListFragment.getInstance(mClassId, null, null);
        FragmentManager fm = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the list already.
        if (fm.findFragmentById(R.id.fl_content) != null) {
            return;
        }
        // commit is asynchronous, so the fragment is attached after init returns.
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fl_content, fragment);
        ft.commit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.class_file;
    }
}
