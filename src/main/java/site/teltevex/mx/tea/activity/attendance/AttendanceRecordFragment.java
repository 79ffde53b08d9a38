/*
 * Supplies the attendance_record layout to BaseFragment and adds no behaviour of its own.
 */
package site.teltevex.mx.tea.activity.attendance;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;

public class AttendanceRecordFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.attendance_record;
    }
}
