/*
 * Fragment counterpart of BaseActivity: the layout comes from getLayoutId and is inflated and
 * bound in onCreateView. onDestroyView unbinds and unregisters, so a fragment whose view is
 * destroyed and recreated gets fresh bindings and a new subscription each time. onCreate caches
 * the context and host activity in fields. The toast, loading-dialog and EventBusModel helpers
 * work as in BaseActivity, except that the dialog goes to the fragment manager returned by
 * getFragmentManager.
 */
package site.teltevex.mx.tea.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import site.teltevex.mx.tea.dialog.LoadingDialog;
import site.teltevex.mx.tea.model.EventBusModel;

/**
 * Base for fragments: inflates and binds the layout and receives EventBusModel messages while its
 * view exists, from onCreateView until onDestroyView.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so both values are set here and the fields are not
        // changed afterwards.
        mContext = getContext();
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    protected void showToast(String msg) {
        // Reads getContext() at call time instead of the cached mContext.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLoadingDialog() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // A dismiss still pending is carried out first, so isAdded tells whether the dialog is up.
        getFragmentManager().executePendingTransactions();
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(), "dialog");
        }
    }

    /**
     * The hint is used only when the dialog is first created; later calls reuse that dialog,
     * including one created by the no-argument version, with its earlier text.
     */
    protected void showLoadingDialog(String hint) {
        if(loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(hint);
        }
        getFragmentManager().executePendingTransactions();
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getFragmentManager(), "dialog");
        }
    }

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
     * Default ignores every message; subclasses override it.
     */
    protected void dispatchEvent(EventBusModel message){}

}
