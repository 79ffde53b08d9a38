/*
 * Shows a titled list of CheckableModel items and returns the one the user taps. Callers go
 * through start, which packs the title and list as extras and launches for a result. init unpacks
 * them, sets the title only when it is non-empty, and builds the list only when the list extra is
 * present. A tap marks the item checked, redraws that row, and 200 ms later returns the model
 * under RESULT_DATA with RESULT_OK and finishes. The back button finishes without a result.
 */
package site.teltevex.mx.tea.activity.pick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.model.CheckableModel;

public class PickSingleItemActivity extends BaseActivity {

  /**
   * These keys are private, so start is the only shown way to supply the title and list.
   */
  private static final String PARAM_TITLE = "title";
  private static final String PARAM_DATA_LIST = "data_list";

  /**
   * Callers read the chosen model from the result Intent under this key.
   */
  public static final String RESULT_DATA = "result_data";

  private ArrayList<CheckableModel> dataList;
  private String title;


  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;


  /**
   * The bound on T lets callers pass a list of any CheckableModel subtype; the requestCode comes
   * back in the caller's onActivityResult.
   */
  public static <T extends CheckableModel> void start(Activity sourceActivity,
                                                      int requestCode,
                                                      String title,
                                                      ArrayList<T> dataList) {
    Intent intent = new Intent(sourceActivity, PickSingleItemActivity.class);
    intent.putExtra(PARAM_TITLE, title);
    intent.putParcelableArrayListExtra(PARAM_DATA_LIST, dataList);
    sourceActivity.startActivityForResult(intent, requestCode);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  private void init() {
    title = getIntent().getStringExtra(PARAM_TITLE);
    dataList = getIntent().getParcelableArrayListExtra(PARAM_DATA_LIST);

    if (!TextUtils.isEmpty(title)) {
      tv_title.setText(title);
    }

    // Without a list extra no adapter is attached and the screen stays empty.
    if (dataList != null) {
      initRecyclerView();
    }

  }

  private void initRecyclerView() {
    PickSingleItemAdapter adapter = new PickSingleItemAdapter();
    adapter.setDataList(dataList);
    adapter.setOnPositionClickListener((view, position) -> onItemClick(dataList.get(position), position));

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    // A zero change duration shows the new check mark at once, with no cross-fade.
    recyclerView.getItemAnimator().setChangeDuration(0);
  }

  /**
   * The check status is set on the model itself, so the model sent back carries true.
   */
  private void onItemClick(CheckableModel model, int position) {
    // set the checkStatus
    model.setCheckStatus(true);
    recyclerView.getAdapter().notifyItemChanged(position);

    Runnable waitRunnable = () -> {
      //set the result
      Intent data = new Intent();
      data.putExtra(RESULT_DATA, model);
      setResult(RESULT_OK, data);
      finish();
    };
    // put a brief wait
    new Handler(Looper.getMainLooper()).postDelayed(waitRunnable, 200);

  }

  @OnClick(R.id.iv_back)
  void onClick_back() {
    finish();
  }

  /**
   * The layout must contain tv_title, recyclerView and iv_back, which the binding class requires.
   */
  @Override
  public int getLayoutId() {
    return R.layout.pick_single;
  }


}
