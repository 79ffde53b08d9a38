/*
 * Shows one class that arrives as a Parcelable ClassInfo. start packs it into the intent, and init
 * reads it back and fills the name, number and teacher and student counts. Four tap handlers open
 * the schedule, day-off, contact list and file screens, passing the class id or the whole
 * ClassInfo. If the extra is missing, the screen shows a toast and closes.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.activity.dayoff.DayOffActivity;
import site.teltevex.mx.tea.model.ClassInfo;

public class ClassDetailActivity extends BaseActivity {
    private static final String TAG = "ClassDetailActivity";
    /**
     * start writes the extra under this key and init reads it back. Launching any other way leaves
     * mClassInfo null.
     */
    private static final String PARAM_CLASS_INFO = "class_info";

    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_class_number)
    TextView tv_class_number;
    @BindView(R.id.tv_teacher_count)
    TextView tv_teacher_count;
    @BindView(R.id.tv_student_count)
    TextView tv_student_count;

    @OnClick(R.id.iv_back)
    void onClick_back() {
        finish();
    }

    private ClassInfo mClassInfo;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set, so the context passed here should be an Activity.
     */
    public static void start(Context context, ClassInfo info) {
        Intent intent = new Intent(context, ClassDetailActivity.class);
        intent.putExtra(PARAM_CLASS_INFO, info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mClassInfo = getIntent().getParcelableExtra(PARAM_CLASS_INFO);

        // Returning after finish keeps init_layout from using the null ClassInfo.
        if (mClassInfo == null) {
            showToast("\u53c2\u6570\u9519\u8bef");
            finish();
            return;
        }

        init_layout();
    }

    private void init_layout() {
        tv_class_name.setText(mClassInfo.getDepartName());
        // The labels are literals in code, and each count is joined to its label by string
        // concatenation.
        tv_class_number.setText("班级号: " + mClassInfo.getClassNum());
        tv_teacher_count.setText("教师: " + mClassInfo.getTeacherCount() + "人");
        tv_student_count.setText("学生: " + mClassInfo.getStudentCount() + "人");
    }

    @OnClick(R.id.tv_schedule)
    void onClick_schedule() {
        // The schedule screen gets only the id, while the contact list receives the whole
        // ClassInfo.
        ClassScheduleActivity.start(mContext, mClassInfo.getId());
    }

    @OnClick(R.id.tv_day_off)
    void onClick_dayOff() {
        // The day-off screen opens with no class data attached.
        startActivity(new Intent(mContext,DayOffActivity.class));
    }

    @OnClick(R.id.tv_contact_list)
    void onClick_contactList() {
        ClassContactActivity.start(mContext, mClassInfo);
    }

    @OnClick(R.id.tv_class_file)
    void onClick_classFile() {
        Log.i(TAG, "showClassFileActivity: ");
        Intent intent = new Intent(mContext, ClassFileActivity.class);
        // Using ClassFileActivity's own key keeps both sides in agreement. That screen closes if
        // the id is null.
        intent.putExtra(ClassFileActivity.PARAM_CLASS_ID, mClassInfo.getId());
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.class_detail;
    }
}
