package site.teltevex.mx.tea.activity.mine;

import android.os.Bundle;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

/**
 * 设置 主 activity
 */
public class MineEditActivity extends BaseActivity {



    @Override
    public int getLayoutId() {
        return R.layout.mine_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            init();
        }
    }

    private void init(){
        //设置 add fragment
        MineEditListFragment mainFragment = new MineEditListFragment();
        // The list fragment is added, not replaced. Later account screens replace it in
        // fl_content.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, mainFragment)
                .commit();
    }

    /**
     * 标记出 更改过, 返回 RESULT_OK
     */
    void setChanged(){
        // Only ever sets RESULT_OK. The caller sees it when this activity finishes.
        setResult(RESULT_OK);
    }

}
