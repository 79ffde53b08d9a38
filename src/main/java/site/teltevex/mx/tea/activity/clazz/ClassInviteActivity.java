/*
 * Shows a class invitation: the class name, class number, teacher and student counts from a
 * parcelable class record, a fixed text for parents and a QR code. init() closes the screen when
 * the record is missing; init_layout() fills the texts and posts initBarCode() to the barcode
 * view, which sizes the code to that view and draws it with createQRImage().
 */
package site.teltevex.mx.tea.activity.clazz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.model.ClassInfo;

public class ClassInviteActivity extends BaseActivity {
    /**
     * Extra key shared by start() and init().
     */
    private static final String PARAM_CLASS_INFO = "class_info";

    public static void start(Context ctx, ClassInfo classInfo) {
        Intent i = new Intent(ctx, ClassInviteActivity.class);
        i.putExtra(PARAM_CLASS_INFO, classInfo);
        ctx.startActivity(i);
    }

    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_class_number)
    TextView tv_class_number;
    @BindView(R.id.tv_teacher_count)
    TextView tv_teacher_count;
    @BindView(R.id.tv_student_count)
    TextView tv_student_count;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_barcode)
    ImageView iv_barcode;

    private ClassInfo mClassInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mClassInfo = getIntent().getParcelableExtra(PARAM_CLASS_INFO);
        // A missing record finishes the screen before any view is filled.
        if(mClassInfo == null) {
            showToast("参数错误");
            finish();
            return;
        }

        init_layout();
    }

    private void init_layout() {
        tv_class_name.setText(mClassInfo.getDepartName());
        tv_class_number.setText("班级号: " + mClassInfo.getClassNum());
        tv_teacher_count.setText("教师: " +
                        mClassInfo.getTeacherCount() +
                        "人");
        tv_student_count.setText("学生: " +
                        mClassInfo.getStudentCount() +
                        "人");

        tv_content.setText(
                "家长，您好！\n" +
                "     为了确保每位家长都可以及时查看老师\n" +
                "发的消息，我们现在使用“鸣校”APP作为家\n" +
                "校沟通工具。\n" +
                "     此软件确保免费，且老师发的消息不会\n" +
                "被刷屏，同时还有免费短信/电话提醒大家，\n" +
                "及时了解孩子班级的动态。"
        );

        // gen barcode
        iv_barcode.post(() -> initBarCode());
    }

    /**
     * Runs from the runnable posted to the view, so width and height are read once the view has
     * been laid out and the code is drawn at the view's pixel size; a null bitmap leaves the view
     * unchanged.
     */
    private void initBarCode() {
        // 获取控件宽高
        int width = iv_barcode.getWidth();
        int height = iv_barcode.getHeight();
        // The encoded content is this fixed download link, not any of the class data.
        String loadUrl = "http://download.school-app.example:9000/Released/stu-release.apk";
        Bitmap bmp = createQRImage(loadUrl, width, height, null);
        if (bmp != null) {
            iv_barcode.setImageBitmap(bmp);
        }
    }

    /**
     *
     * @param url 二维码内容
     * @param width 二维码宽
     * @param height 二维码高
     * @param logoBitmap 未使用
     * @return 二维码图, 失败时为null
     */
    public static Bitmap createQRImage(String url, final int width,
                                       final int height,
                                       final Bitmap logoBitmap) {
        // Every failure returns null: a WriterException is only printed and leaves matrix null, so
        // the read inside the loop throws and lands in the outer catch as well.
        try {
            // UTF-8 lets non-ASCII content be encoded, level H is ZXing's highest error
            // correction, and a margin of 1 keeps a one-module border instead of the default wider
            // one.
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = null;
            try {
                // Passing the target width and height makes ZXing scale the modules and centre
                // them in a matrix of at least that size, so every pixel the loop reads has an
                // entry.
                matrix = new QRCodeWriter().encode(url,
                        BarcodeFormat.QR_CODE, width, height, hints);
            } catch (WriterException e) {
                e.printStackTrace();
            }

            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];

            // Row-major packing: pixel (x, y) goes to index y * width + x, so with width 300 the
            // point (5, 2) lands at 605, matching the stride of width passed to setPixels.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_invite;
    }

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

}
