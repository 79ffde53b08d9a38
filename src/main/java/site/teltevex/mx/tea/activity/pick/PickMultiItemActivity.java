/*
 * Shows a list of CheckableModel items passed in through start, lets the user toggle them, and
 * returns the checked ones. start packs the title and the list into the intent, and init reads
 * them back, building the list only when the list extra is present. Each row click flips that
 * model's check status in dataList and redraws only that row. Confirm collects every checked model
 * into RESULT_DATA_LIST.
 */
package site.teltevex.mx.tea.activity.pick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.model.CheckableModel;

public class PickMultiItemActivity extends BaseActivity {
    public static final String RESULT_DATA_LIST = "result_data_list";
    private static final String PARAM_DATA_LIST = "data_list";
    private static final String PARAM_TITLE = "title";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String title;
    private ArrayList<CheckableModel> dataList;

    /**
     * Launches the screen for a result under requestCode, and the caller reads the checked items
     * from RESULT_DATA_LIST.
     */
    public static <T extends CheckableModel> void start(Activity activity, int requestCode, String title, ArrayList<T> dataList) {
        Intent intent = new Intent(activity, PickMultiItemActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putParcelableArrayListExtra(PARAM_DATA_LIST, dataList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pick_multi;
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        // Finishing without setResult leaves the default RESULT_CANCELED, so the caller gets no
        // data.
        finish();
    }

    @OnClick(R.id.tv_confirm)
    void onClick_confirm() {
        ArrayList<CheckableModel> checkedDataList = new ArrayList<>();
        for (CheckableModel model : dataList) {
            if (model.getCheckStatus()) {
                checkedDataList.add(model);
            }
        }
        // An empty selection keeps the screen open with a toast, so a RESULT_OK result always
        // carries at least one item.
        if (checkedDataList.isEmpty()) {
            showToast("至少选择一个选项");
            return;
        }

        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(RESULT_DATA_LIST, checkedDataList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        title = getIntent().getStringExtra(PARAM_TITLE);
        dataList = getIntent().getParcelableArrayListExtra(PARAM_DATA_LIST);
        // A null or empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (dataList != null) {
            initRecyclerView();
        }
    }

    private void initRecyclerView() {
        PickSingleItemAdapter adapter = new PickSingleItemAdapter();
        adapter.setDataList(dataList);
        adapter.setOnPositionClickListener((View view, int position) -> {
            onItemClick(dataList.get(position), position);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A zero change duration makes a toggled row update at once instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
    }

    private void onItemClick(CheckableModel model, int position) {
        // The model is changed in place, so confirm sees every toggle without a separate selection
        // set.
        model.setCheckStatus(!model.getCheckStatus());
        recyclerView.getAdapter().notifyItemChanged(position);
    }
}
