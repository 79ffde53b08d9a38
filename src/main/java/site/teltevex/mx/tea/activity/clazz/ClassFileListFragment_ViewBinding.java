/*
 * Connects a ClassFileListFragment to its inflated view: the constructor looks up the title,
 * refresh layout and list into the fragment's fields and wires the back and add icons to
 * onClick_back and onClick_add, and unbind undoes all of it. The required-view lookups throw if an
 * id is missing or has the wrong type, and the description string names the field or method in
 * that error.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import site.teltevex.mx.tea.R;

public class ClassFileListFragment_ViewBinding implements Unbinder {
    private ClassFileListFragment target;
    /**
     * Click targets are kept so unbind can remove their listeners.
     */
    private View ivBack;
    private View ivAdd;

    public ClassFileListFragment_ViewBinding(final ClassFileListFragment target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick_add'");
        ivAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick_add();
            }
        });
    }

    @Override
    public void unbind() {
        ClassFileListFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
        ivAdd.setOnClickListener(null);
        ivAdd = null;
    }
}
