/*
 * Offers three ways forward from this screen: skip straight to MainActivity, or open the
 * join-class or create-class screen and wait for its result. LoginJoinSchoolActivity opens this
 * screen when the user's class list comes back empty. A RESULT_OK from either child screen leads
 * on to MainActivity. Any other result leaves this screen open so the user can choose again.
 */
package site.teltevex.mx.tea.activity.login;

import android.content.Intent;

import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.MainActivity;
import site.teltevex.mx.tea.activity.base.BaseActivity;
import site.teltevex.mx.tea.activity.clazz.ClassCreateActivity;
import site.teltevex.mx.tea.activity.clazz.ClassJoinActivity;

public class LoginJoinClassActivity extends BaseActivity {

    private static final String TAG = "LoginJoinClassActivity";

    /**
     * These request codes let onActivityResult tell which child screen returned, so they only need
     * to differ from each other.
     */
    private static final int REQUEST_JOIN_CLASS = 101;
    private static final int REQUEST_CREATE_CLASS = 102;

    @OnClick(R.id.tv_skip)
    void onClick_skip() {
        showMainActiivty();
    }

    @OnClick(R.id.tv_join)
    void onClick_joinNow() {
        startActivityForResult(new Intent(mContext, ClassJoinActivity.class), REQUEST_JOIN_CLASS);
    }

    @OnClick(R.id.tv_create)
    void onClick_create() {
        startActivityForResult(new Intent(mContext, ClassCreateActivity.class), REQUEST_CREATE_CLASS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen returns a result other than RESULT_OK, misses both branches and
        // leaves this screen showing.
        if (requestCode == REQUEST_JOIN_CLASS && resultCode == RESULT_OK) {
            showMainActiivty();
        } else if (requestCode == REQUEST_CREATE_CLASS && resultCode == RESULT_OK) {
            showMainActiivty();
        }
    }

    /**
     * Finishing after starting MainActivity takes this screen off the back stack, so pressing back
     * on the main screen does not return here.
     */
    private void showMainActiivty() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_success;
    }
}
