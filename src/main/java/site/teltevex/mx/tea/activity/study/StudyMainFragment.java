/*
 * Hosts the lesson list as a child fragment in the fl_lesson container and adds it when the view
 * is created.
 */
package site.teltevex.mx.tea.activity.study;

import android.os.Bundle;
import android.view.View;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseFragment;

public class StudyMainFragment extends BaseFragment {
    private static final String TAG = "StudyMainFragment";
    @Override
    public int getLayoutId() {
        return R.layout.study_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        initLessonFragment();
    }

    private void initLessonFragment() {
        // A recreated view or a restored state already holds the lesson fragment.
        if (getChildFragmentManager().findFragmentById(R.id.fl_lesson) != null) return;
        LessonFragment fragment = new LessonFragment();
        // The transaction commits asynchronously, so the lesson fragment's view and its category
        // request start after this method returns.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_lesson, fragment)
                .commit();
    }
}
