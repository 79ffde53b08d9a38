/*
 * Shows the body of one sent message: the title, a line with the time and sender, HTML content in
 * a WebView, the first attachment if there is one, and a read-over-total count. getInstance stores
 * the MsgResp in the fragment's arguments. onViewCreated reads it back and fills the bound views.
 * Missing arguments or a missing message leave the views as inflated.
 */
package site.teltevex.mx.tea.activity.msg_send;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;
import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.net.MsgResp;
import site.teltevex.mx.tea.view.PickFileView;

public class MsgSendDetailContentFragment extends BaseFragment {

    private static final String PARAM_MSG = "msg";
    /**
     * Putting the message in the arguments Bundle lets Android restore it when it recreates the
     * fragment, which a constructor parameter would not.
     */
    public static MsgSendDetailContentFragment getInstance(MsgResp msg) {
        MsgSendDetailContentFragment fragment = new MsgSendDetailContentFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_MSG, msg);
        fragment.setArguments(args);
        return fragment;
    }

    private MsgResp msgResp;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_extra)
    TextView tv_extra;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_attachment)
    TextView tv_attachment;
    @BindView(R.id.pickFileView)
    PickFileView pickFileView;
    @BindView(R.id.tv_read_count)
    TextView tv_read_count;

    @Override
    public int getLayoutId() {
        return R.layout.msg_send_detail_content;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        msgResp = arguments.getParcelable(PARAM_MSG);
        if (msgResp == null) {
            return;
        }

        initView();
    }

    private void initView() {
        tv_title.setText(msgResp.getTitle());
        // getCreateTime must not be null here, since matches is called on it directly.
        String date = msgResp.getCreateTime();
        // Numeric create time is an epoch timestamp in milliseconds
        if (date.matches("[0-9]+")) {
            long millis = Long.parseLong(date);
            // Formats as two-digit month and day, then 24-hour hour and minute, in the device's
            // default time zone. Non-numeric strings skip this and are shown unchanged.
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            date = format.format(new Date(millis));
        }
        // Result reads as the time, one space, then the creator's name.
        tv_extra.setText(new StringBuilder()
                .append(date)
        .append(" ")
        .append(msgResp.getCreateByName())
        .toString());
        // The regex matches newline characters, so "a\nb" becomes "a<br>b" and line breaks survive
        // HTML rendering.
        String content = msgResp.getMsgContent().replaceAll("\\n", "<br>");
        // Loaded with no base URL as UTF-8 HTML text.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        // Only the first file in the list is shown; the label and file view are hidden when the
        // list is null or empty.
        if (msgResp.getFileList() != null && msgResp.getFileList().size() > 0) {
            tv_attachment.setVisibility(View.VISIBLE);
            pickFileView.setVisibility(View.VISIBLE);
            FileInfo fileInfo = msgResp.getFileList().get(0);
            pickFileView.setRemoteFile(fileInfo);
        } else {
            tv_attachment.setVisibility(View.GONE);
            pickFileView.setVisibility(View.GONE);
        }

        // For example, readCount 3 and totalCount 10 give "3/10".
        String readCount = msgResp.getReadCount() + "/" + msgResp.getTotalCount();
        tv_read_count.setText(readCount);
    }
}
