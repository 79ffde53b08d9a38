package site.teltevex.mx.tea.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import site.teltevex.mx.tea.R;

/**
 * Butter Knife style binder that fills the fragment's banner and recyclerView fields from the
 * inflated view and nulls them in unbind.
 */
public class HomeMainFragment_ViewBinding implements Unbinder {
    private HomeMainFragment target;

    public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or has the wrong type, and the error message names the
        // field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeMainFragment target = this.target;
        // target is nulled first, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.recyclerView = null;
    }
}
