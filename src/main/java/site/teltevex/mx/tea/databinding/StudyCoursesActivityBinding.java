/*
 * Binds the study_courses_activity layout, whose root is a LinearLayoutCompat, and holds its
 * RecyclerView and Toolbar. The inflate overloads run through bind, which checks both views and
 * throws a NullPointerException naming the first one that is missing. getRoot returns the
 * LinearLayoutCompat type, so callers do not have to cast it.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class StudyCoursesActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Private, so bind is the only builder, and it runs only after both views are found.
     */
    private StudyCoursesActivityBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView recyclerView, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyCoursesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyCoursesActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent shapes layout params only, and the addView below
        // attaches it on request. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.study_courses_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyCoursesActivityBinding bind(@NonNull View rootView) {
        int id;
        // Either null check breaks out to the throw. For example, if recyclerView resolves but
        // toolBar does not, id equals R.id.toolBar and the message names it.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            // This is the androidx.appcompat Toolbar, so an id bound to a view of another class
            // throws a ClassCastException here.
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat.
            return new StudyCoursesActivityBinding((LinearLayoutCompat) rootView, recyclerView,
                    toolBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
