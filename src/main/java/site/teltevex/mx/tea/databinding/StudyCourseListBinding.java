/*
 * Binds the study_course_list layout and exposes a name TextView, a ViewPager and a TabLayout.
 * Callers reach bind either through an inflate overload or directly with a view they inflated.
 * bind checks the three ids in order and throws at the first missing one, so every field of a
 * returned binding is set. Any link between pager and tabs is left to the caller.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import site.teltevex.mx.tea.R;

public final class StudyCourseListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    /**
     * Private, so instances come only from bind once all three views are found.
     */
    private StudyCourseListBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
            @NonNull ViewPager pager, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.name = name;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the root with no parent, so it is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyCourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, because attachToRoot is false. The addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.study_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyCourseListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out past the return while id still holds that lookup's id. For
        // example, if name and pager resolve but tabs does not, the exception names tabs.
        missingId: {
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.pager;
            // The generic lookup casts to ViewPager, so a view with this id of another class
            // throws a ClassCastException here.
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            // Runs only when all three lookups succeeded. The root must be a LinearLayout.
            return new StudyCourseListBinding((LinearLayout) rootView, name, pager, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
