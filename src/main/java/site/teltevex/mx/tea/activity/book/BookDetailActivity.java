/*
 * Shows one book chapter. It loads the chapter detail from the server by id, then fills in the
 * author, title, HTML text, attached file list and a comment fragment. It plays the chapter either
 * in the video view or as audio through a bare player. The detail is kept in mChapterDetail and
 * saved with the instance state, so a recreated screen can skip the network request. Like, collect
 * and add-comment taps each send a request, and success updates the local flag and icon. One
 * isQuerying flag is shared by all four requests, so while one is in flight any other call returns
 * without doing anything.
 */
package site.teltevex.mx.tea.activity.book;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.VideoPlayerFactory;
import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.manager.NetUrlManager;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.net.BaseResp;
import site.teltevex.mx.tea.model.net.ChapterDetailResp;
import site.teltevex.mx.tea.net.RetrofitQuery;
import site.teltevex.mx.tea.util.MathUtil;

public class BookDetailActivity extends BaseActivity {

    private static final String TAG = "BookDetailActivity";

    /**
     * Intent extra key for the chapter id. init() reads it and closes the screen with an error
     * toast when it is absent.
     */
    private static final String PARAM_CHAPTER_ID = "chapter_id";

    /**
     * Opens this screen for one chapter. The id is passed as a String and is the only input the
     * screen needs to load everything else.
     */
    public static void start(Context context, String chapterId) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra(PARAM_CHAPTER_ID, chapterId);
        context.startActivity(intent);
    }


    /**
     * Bundle key under which the loaded detail is saved, and read back in both onCreate and
     * onRestoreInstanceState.
     */
    private static final String PARAM_CHAPTER_DETAIL = "chapter_detail";


    /**
     * True only when the display rotation is exactly 90 degrees at creation; a rotation of 270
     * counts as portrait. It drives fullscreen, the back key and the player's rotate and exit
     * events.
     */
    private boolean isLandscape;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is read before super.onCreate, so the fullscreen flag is already on the
        // window by the time super.onCreate runs.
        Display display = getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        isLandscape = rotation == Surface.ROTATION_90;
        if(isLandscape) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // init() runs before onRestoreInstanceState, so the saved detail is read here first.
        if(savedInstanceState != null) {
            mChapterDetail = savedInstanceState.getParcelable(PARAM_CHAPTER_DETAIL);
        }
        init();
    }

    @Override
    protected void onDestroy() {
        // The video view is destroyed in both video and audio mode, because it is bound either way
        // and only hidden for audio.
        videoView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key asks for portrait and does not leave the screen.
        if(isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(TAG, "onSaveInstanceState: ");
        // mChapterDetail is still null if the detail request has not returned. A null is then
        // saved, and the recreated screen queries again.
        outState.putParcelable(PARAM_CHAPTER_DETAIL, mChapterDetail);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.i(TAG, "onRestoreInstanceState: ");
        // Sets the same field that onCreate already filled from this bundle, so the value is
        // unchanged.
        mChapterDetail = savedInstanceState.getParcelable(PARAM_CHAPTER_DETAIL);
    }

    private String mChapterId;
    private ChapterDetailResp mChapterDetail;

    /**
     * Needs mChapterId before anything else, because every request body uses it. A detail already
     * restored from the bundle is shown at once, with no request.
     */
    private void init() {
        mChapterId = getIntent().getStringExtra(PARAM_CHAPTER_ID);
        if(mChapterId == null) {
            showToast("参数错误");
            finish();
            return;
        }
        if(mChapterDetail == null) {
            queryDetail();
        }else {
            initView();
        }
    }

    /**
     * Shared guard for the detail, comment, like and collect requests. Each sets it before
     * enqueueing and every callback clears it first, so while one request is in flight the others
     * are dropped rather than queued.
     */
    private boolean isQuerying;
    /**
     * Posts {"chapterId": id} as JSON. On success the result becomes mChapterDetail and the views
     * are built. Every error only shows a toast, and nothing retries the request.
     */
    private void queryDetail() {
        Log.i(TAG, "queryDetail: ");
        if(isQuerying) {
            return;
        }
        isQuerying = true;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("chapterId", mChapterId);
        String json = jsonObject.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitQuery.getIRetrofit().book_getDetail(body).enqueue(new Callback<BaseResp<ChapterDetailResp>>() {
            @Override
            public void onResponse(Call<BaseResp<ChapterDetailResp>> call, Response<BaseResp<ChapterDetailResp>> response) {
                // Cleared before the destroyed check, so a response arriving after the screen is
                // gone still frees the guard.
                isQuerying = false;
                if(isDestroyed()) return;
                BaseResp<ChapterDetailResp> resp = response.body();
                // Retrofit leaves the body null for a non-2xx HTTP status, and that case is
                // reported as a network problem.
                if(resp == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                // A reply the server marks unsuccessful shows the server's own message.
                if(!resp.success) {
                    showToast(resp.message);
                    return;
                }
                queryDetail_success(resp.getResult());
            }
            @Override
            public void onFailure(Call<BaseResp<ChapterDetailResp>> call, Throwable t) {
                isQuerying = false;
                showToast("网络不稳定, 请重试");
            }
        });
    }
    /**
     * Stores the detail before initView, which reads every field from mChapterDetail. From then on
     * an instance-state save keeps it.
     */
    private void queryDetail_success(ChapterDetailResp result) {
        mChapterDetail = result;
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_detail;
    }

    @BindView(R.id.iv_user_portrait)
    ImageView iv_user_portrait;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.videoView)
    BJYVideoView videoView;
    @BindView(R.id.rl_audio)
    RelativeLayout rl_audio;
    @BindView(R.id.iv_audio_operate)
    ImageView iv_audio_operate;
    @BindView(R.id.tv_audio_name)
    TextView tv_audio_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.rv_file_list)
    RecyclerView rv_file_list;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    private IBJYVideoPlayer mPlayer;
    /**
     * Requires a non-null mChapterDetail whose user is non-null. It fills the static parts, builds
     * a new player, picks the video or audio layout, attaches the comment fragment and sets both
     * icons from the server flags. A flag of 1 counts as set, and any other value as unset.
     */
    private void initView() {
        String avatarUrl = NetUrlManager.ensureUrlPath(mChapterDetail.getImUser().getUserPortrait());
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .error(R.mipmap.img_portrait_tea_30);
        // If the portrait cannot be loaded, the error drawable is shown instead.
        Glide.with(mContext).load(avatarUrl).apply(requestOptions).into(iv_user_portrait);
        tv_user_name.setText(mChapterDetail.getImUser().getUserName());
        tv_title.setText(mChapterDetail.getTitle());
        // Empty or null text clears the view rather than passing it to Html.fromHtml.
        if(TextUtils.isEmpty(mChapterDetail.getText())) {
            tv_content.setText("");
        }else {
            tv_content.setText(Html.fromHtml(mChapterDetail.getText()));
        }

        List<FileInfo> fileList = mChapterDetail.getFileList();
        // A null list leaves the RecyclerView without an adapter, so nothing is listed. An empty
        // list sets an adapter with no rows.
        if(fileList != null) {
            BookDetailFileAdapter fileAdapter = new BookDetailFileAdapter();
            fileAdapter.setDataList(fileList);
            rv_file_list.setAdapter(fileAdapter);
            rv_file_list.setLayoutManager(new LinearLayoutManager(mContext));
        }

        // The player must exist before either layout branch: the video branch hands it to the
        // view, and the audio branch drives it directly.
        initPlayer();
        // Type 0 selects video. Every other value, not only one audio code, falls to the audio
        // layout.
        if(mChapterDetail.getType() == 0) {
            // 类型 视频
            initView_video();
        }else {
            // 类型 音频
            initView_audio();
        }
        showCommentFragment();
        refreshLikeStatus(mChapterDetail.getLikeFlag() == 1);
        refreshCollectStatus(mChapterDetail.getCollectFlag() == 1);
    }

    private void initPlayer() {
        VideoPlayerFactory.Builder builder = new VideoPlayerFactory.Builder();
        // Playback resumes from a stored position, does not loop and does not continue as
        // background audio. The player is also given this activity's lifecycle.
        builder.setSupportBackgroundAudio(false)
                .setSupportLooping(false)
                .setSupportBreakPointPlay(true)
                .setContext(this)
                .setLifecycle(getLifecycle());
        mPlayer = builder.build();
    }

    private void initView_video() {
        rl_audio.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.initPlayer(mPlayer);
        // The view reports UI events as ints. On -80006 the requested orientation flips based on
        // isLandscape. On -80007 the screen returns to portrait when in landscape, or closes when
        // in portrait, the same as the back key. Other events are ignored.
        videoView.setComponentEventListener((event, param) -> {
            switch (event) {
                case -80006:
                    setRequestedOrientation(isLandscape ?
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case -80007:
                    if(isLandscape) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }else {
                        finish();
                    }
                    break;
            }
        });
        String videoId = mChapterDetail.getVideoId();
        String token = mChapterDetail.getToken();
        // Only an id that MathUtil.isNumber accepts is parsed as a long and loaded with the
        // chapter token. Otherwise the view stays empty and an error toast is shown.
        if(MathUtil.isNumber(videoId)) {
            videoView.setupOnlineVideoWithId(Long.parseLong(videoId), token);
        }else {
            showToast("video id 无效, 请联系管理员");
        }
    }
    private void initView_audio() {
        videoView.setVisibility(View.GONE);
        rl_audio.setVisibility(View.VISIBLE);
        // The control starts on the pause image because playback begins right away below.
        iv_audio_operate.setImageResource(R.drawable.ic_chapter_detail_pause);
        tv_audio_name.setText(mChapterDetail.getTitle());
        String videoId = mChapterDetail.getVideoId();
        String token = mChapterDetail.getToken();
        if(MathUtil.isNumber(videoId)) {
            // Audio plays through mPlayer directly while the video view is hidden. The same id and
            // token rules as for video apply.
            mPlayer.setupOnlineVideoWithId(Long.parseLong(videoId), token);
            mPlayer.play();
        }else {
            showToast("video id 无效, 请联系管理员");
        }
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        // Leaves at once, unlike the back key, which in landscape only rotates to portrait.
        Log.i(TAG, "onClick_back: ");
        finish();
    }

    BookDetailCommentFragment commentFragment;
    /**
     * replace() swaps out any comment fragment already in fl_comment instead of stacking another
     * one. The detail may arrive after the state was saved, so the commit allows state loss.
     */
    private void showCommentFragment() {
        // The fragment is keyed by the detail's own id, not by the intent id that the requests
        // send.
        commentFragment = BookDetailCommentFragment.getInstance(mChapterDetail.getId());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_comment, commentFragment, "comment")
                .commitAllowingStateLoss();
    }

    /**
     * Only swaps the icon; the caller keeps mChapterDetail's flag in step.
     */
    private void refreshLikeStatus(boolean isLiked) {
        if(isLiked) {
            iv_like.setImageResource(R.drawable.ic_chapter_detail_like_checked);
        }else {
            iv_like.setImageResource(R.drawable.ic_chapter_detail_like_normal);
        }
    }
    private void refreshCollectStatus(boolean isCollected) {
        if(isCollected) {
            iv_collect.setImageResource(R.drawable.ic_chapter_detail_collect_checked);
        }else {
            iv_collect.setImageResource(R.drawable.ic_chapter_detail_collect_normal);
        }
    }

    @OnClick(R.id.tv_add_comment)
    void onClick_addComment() {
        // A new dialog is made on each tap. Its result text goes straight to queryAddComment,
        // which drops it if another request is in flight.
        BookDetailCommentDialog commentDialog = new BookDetailCommentDialog();
        commentDialog.setOnResultListener(content -> {
            queryAddComment(content);
        });
        commentDialog.show(getSupportFragmentManager(), "comment");
    }
    /**
     * Posts chapterId and content. Unlike like and collect, it shows no loading dialog, and on
     * success only the comment list is refreshed.
     */
    private void queryAddComment(String content) {
        if(isQuerying) {
            return;
        }
        isQuerying = true;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("chapterId", mChapterId);
        jsonObject.put("content", content);
        String json = jsonObject.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitQuery.getIRetrofit().book_addComment(body).enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                isQuerying = false;
                if(isDestroyed()) return;
                BaseResp<Object> resp = response.body();
                if(resp == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                if(!resp.success) {
                    showToast(resp.message);
                    return;
                }
                queryAddComment_success();
            }
            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                isQuerying = false;
                showToast("网络不稳定, 请重试");
            }
        });
    }
    private void queryAddComment_success() {
        showToast("发表成功");
        // commentFragment is set in initView; before the detail has loaded there is no list.
        if(commentFragment != null) {
            commentFragment.refresh();
        }
    }

    @OnClick(R.id.iv_like)
    void onClick_toggleLike() {
        // Asks for the opposite of the current flag. The local flag changes only after the server
        // accepts. Before the detail has loaded there is no flag, and the tap does nothing.
        if(mChapterDetail == null) return;
        boolean isLiked = mChapterDetail.getLikeFlag() == 1;
        queryUpdateLike(!isLiked);
    }
    /**
     * isLiked is the wanted state. Liking sends only the chapter id, and unliking adds cancelFlag
     * 1. For example, with the current flag at 1 the tap calls this with false, and the body gets
     * cancelFlag 1.
     */
    private void queryUpdateLike(boolean isLiked) {
        if(isQuerying) {
            return;
        }
        isQuerying = true;
        // The loading dialog is hidden in both callbacks, but only while the screen still exists.
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("chapterId", mChapterId);
        if(!isLiked) {
            jsonObject.put("cancelFlag", 1);
        }
        String json = jsonObject.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitQuery.getIRetrofit().book_updateLike(body).enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                isQuerying = false;
                if(isDestroyed()) return;
                hideLoadingDialog();
                BaseResp<Object> resp = response.body();
                if(resp == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                if(!resp.success) {
                    showToast(resp.message);
                    return;
                }
                // The wanted state captured at call time is applied, not a re-read flag, so the
                // icon shows exactly what the server accepted.
                queryUpdateLike_success(isLiked);
            }
            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                isQuerying = false;
                if(isDestroyed()) return;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }
    private void queryUpdateLike_success(boolean isLiked) {
        // Writes the flag back so that the next tap computes its toggle from the new state.
        mChapterDetail.setLikeFlag(isLiked ? 1 : 0);
        refreshLikeStatus(isLiked);
    }

    @OnClick(R.id.iv_collect)
    void onClick_toggleCollect() {
        // Mirrors the like toggle: the wanted state is the opposite of the current collect flag,
        // and nothing happens before the detail has loaded.
        if(mChapterDetail == null) return;
        boolean isCollected = mChapterDetail.getCollectFlag() == 1;
        queryUpdateCollect(!isCollected);
    }
    private void queryUpdateCollect(boolean isCollected) {
        if(isQuerying) {
            return;
        }
        isQuerying = true;
        showLoadingDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("chapterId", mChapterId);
        // cancelFlag 1 is sent only when removing the collect; adding one sends just the chapter
        // id.
        if(!isCollected) {
            jsonObject.put("cancelFlag", 1);
        }
        String json = jsonObject.toJSONString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        RetrofitQuery.getIRetrofit().book_updateCollect(body).enqueue(new Callback<BaseResp<Object>>() {
            @Override
            public void onResponse(Call<BaseResp<Object>> call, Response<BaseResp<Object>> response) {
                isQuerying = false;
                if(isDestroyed()) return;
                hideLoadingDialog();
                BaseResp<Object> resp = response.body();
                if(resp == null) {
                    showToast("网络不稳定, 请重试");
                    return;
                }
                if(!resp.success) {
                    showToast(resp.message);
                    return;
                }
                queryUpdateCollect_success(isCollected);
            }
            @Override
            public void onFailure(Call<BaseResp<Object>> call, Throwable t) {
                isQuerying = false;
                if(isDestroyed()) return;
                hideLoadingDialog();
                showToast("网络不稳定, 请重试");
            }
        });
    }
    private void queryUpdateCollect_success(boolean isCollected) {
        // Updating the flag as well as the icon keeps later toggles and any saved instance state
        // in step with the server.
        mChapterDetail.setCollectFlag(isCollected ? 1 : 0);
        refreshCollectStatus(isCollected);
    }

}
