/*
 * Lets the user pick one JPEG or PNG from external image storage and hands its file path back to
 * the calling screen. onCreate calls init, which first fills picModelList from a MediaStore query
 * and then builds a three-column grid over that same list. A tap looks up the path by adapter
 * position in picModelList, returns it with RESULT_OK under "file_path", and finishes. The back
 * button finishes without calling setResult.
 */
package site.teltevex.mx.tea.activity.pick;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

public class PickSingleImageActivity extends BaseActivity {
	private static final String TAG = "SelectPicActivity";

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Shared by reference with the adapter, so an adapter position is also an index into this
	 * list.
	 */
	private List<PickSingleImageModel> picModelList;

	@OnClick(R.id.iv_back)
	void onClick_back(){
		Log.i(TAG, "onClick_back: ");
		finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Loading runs to completion on the main thread before the grid exists, so the adapter already
	 * holds every row at its first layout.
	 */
	private void init() {
		picModelList = new ArrayList<>();

		loadAllPictures();
		initRecyclerView();
	}

	private void loadAllPictures() {
		//查询所有图片(即数据库查询)
		// 1.得到ContentResolver对象
		// 2.调用cr.query()
		// 3.取得结果集
		Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		String[] projection = {
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.SIZE,
				MediaStore.Images.Media.DISPLAY_NAME,
		};

		ContentResolver cr = mContext.getContentResolver();
		// The two placeholders are filled in order from whereArgs, which keeps only JPEG and PNG
		// rows.
		String whereClause = MediaStore.Images.Media.MIME_TYPE + "=? or "
				+             MediaStore.Images.Media.MIME_TYPE + "=?";
		String[] whereArgs = {"image/jpeg", "image/png"};
		String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
		//设置排序 这里根据修改时间进行降序排列.
		Cursor cursor = cr.query(uri, projection, whereClause, whereArgs, sortOrder);

		// Rows arrive newest-modified first, so index 0 is the most recently changed image.
		while (cursor.moveToNext()) {
			String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
			// Integer division turns bytes into whole kilobytes and truncates: 5000 bytes gives 4,
			// and any file under 1024 bytes gives 0.
			int size = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024;
			String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
			PickSingleImageModel model = new PickSingleImageModel(path, size, displayName);
			picModelList.add(model);
		}
		cursor.close();
	}

	private void initRecyclerView() {
		PickSingleImageAdapter adapter = new PickSingleImageAdapter();
		adapter.setDataList(picModelList);

		// The position maps straight into picModelList because the adapter shows that exact list
		// in order.
		adapter.setOnPositionClickListener((view, position) -> {
			String path = picModelList.get(position).path;
			Intent data = new Intent();
			// The caller must read the chosen path under this key.
			data.putExtra("file_path", path);
			setResult(RESULT_OK, data);
			finish();
		});

		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
	}


	/**
	 * Its layout must contain recyclerView and iv_back, because the binding class looks both up as
	 * required views.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.pic_select;
	}
}
