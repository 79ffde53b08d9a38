/*
 * Base for activities: onCreate sets the subclass's layout, binds its views with ButterKnife and
 * registers with the default EventBus, and onDestroy undoes both before calling the superclass. It
 * also offers a short toast and one loading dialog per activity, shown under the tag "dialog".
 * EventBusModel messages whose target is the concrete class, or Object.class, are passed to
 * dispatchEvent, which subclasses override.
 */
package site.teltevex.mx.tea.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import site.teltevex.mx.tea.dialog.LoadingDialog;
import site.teltevex.mx.tea.model.EventBusModel;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Uses the runtime subclass's simple name, so each subclass logs under its own tag.
     */
    protected final String TAG = this.getClass().getSimpleName();
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    protected Context mContext;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up the views in it.
        setContentView(getLayoutId());
        mContext = this;
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLoadingDialog() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // A dismiss still pending is carried out first, so isAdded tells whether the dialog is up.
        getSupportFragmentManager().executePendingTransactions();
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Does nothing if the dialog was never created; allowing state loss lets this run even after
     * the activity state has been saved.
     */
    protected void hideLoadingDialog() {
        if(loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Subscribe
    public void onEvent(EventBusModel message) {
        // A target equal to this class dispatches, and so does Object.class, which targets every
        // receiver; any other target, or none, does not.
        if(getClass().equals(message.getTarget())
                || Object.class.equals(message.getTarget())) {
            dispatchEvent(message);
        }
    }

    /**
     * Default ignores every message; subclasses override it to react.
     */
    protected void dispatchEvent(EventBusModel message){}
}
