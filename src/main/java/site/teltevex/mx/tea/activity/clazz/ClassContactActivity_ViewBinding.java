/*
 * Sets the activity's count text and list fields from the decor view (or a given root view) and
 * routes back-button clicks to onClick_back through a DebouncingOnClickListener, which ignores
 * clicks that come too soon after the last one. unbind sets the fields to null, removes the click
 * listener and throws if the bindings were already cleared.
 */
package site.teltevex.mx.tea.activity.clazz;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import site.teltevex.mx.tea.R;

/**
 * @description 通讯录
 * 
 */

public class ClassContactActivity_ViewBinding implements Unbinder {
    private ClassContactActivity target;

    /**
     * Keeps the back-button view so that unbind can later remove its listener.
     */
    private View view7f0901a2;

    public ClassContactActivity_ViewBinding(ClassContactActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up in the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public ClassContactActivity_ViewBinding(ClassContactActivity target, View source) {
        this.target = target;

        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        view7f0901a2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick_back'");
        view7f0901a2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick_back();
            }
        });
    }

    @Override
    public void unbind() {
        ClassContactActivity target = this.target;
        // A cleared target means unbind has already run, and a repeat call fails at once instead
        // of clearing twice.
        if(null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_count = null;
        target.recyclerView = null;

        view7f0901a2.setOnClickListener(null);
        view7f0901a2 = null;
    }
}
