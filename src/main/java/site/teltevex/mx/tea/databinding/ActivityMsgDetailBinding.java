/*
 * Binds the message-detail screen layout, R.layout.activity_msg_detail, to typed fields. The
 * fields hold a back ImageView, a content FrameLayout, a title TextView, and a tab LinearLayout.
 * That LinearLayout holds two tabs, each made of a RelativeLayout, a LinearLayout line and a
 * TextView. inflate creates the view tree and hands it to bind. bind resolves all ten IDs in a
 * fixed order and builds the binding only when every one is found. Callers then use the fields and
 * getRoot, which returns the LinearLayout root for setContentView or similar.
 */
package site.teltevex.mx.tea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import site.teltevex.mx.tea.R;

public final class ActivityMsgDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout msgDetailContent;

    @NonNull
    public final LinearLayout msgDetailTab;

    @NonNull
    public final RelativeLayout msgDetailTab1;

    @NonNull
    public final LinearLayout msgDetailTab1Line;

    @NonNull
    public final TextView msgDetailTab1Text;

    @NonNull
    public final RelativeLayout msgDetailTab2;

    @NonNull
    public final LinearLayout msgDetailTab2Line;

    @NonNull
    public final TextView msgDetailTab2Text;

    @NonNull
    public final TextView viewTitle;

    /**
     * Private so that bind is the only way in; bind calls it once all ten views are confirmed
     * present.
     */
    private ActivityMsgDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                     @NonNull FrameLayout msgDetailContent,
                                     @NonNull LinearLayout msgDetailTab,
                                     @NonNull RelativeLayout msgDetailTab1,
                                     @NonNull LinearLayout msgDetailTab1Line,
                                     @NonNull TextView msgDetailTab1Text,
                                     @NonNull RelativeLayout msgDetailTab2,
                                     @NonNull LinearLayout msgDetailTab2Line,
                                     @NonNull TextView msgDetailTab2Text,
                                     @NonNull TextView viewTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.msgDetailContent = msgDetailContent;
        this.msgDetailTab = msgDetailTab;
        this.msgDetailTab1 = msgDetailTab1;
        this.msgDetailTab1Line = msgDetailTab1Line;
        this.msgDetailTab1Text = msgDetailTab1Text;
        this.msgDetailTab2 = msgDetailTab2;
        this.msgDetailTab2Line = msgDetailTab2Line;
        this.msgDetailTab2Text = msgDetailTab2Text;
        this.viewTitle = viewTitle;
    }

    /**
     * Returns the narrower LinearLayout type instead of View, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always left to the code below rather than the inflater. The returned view
        // is then the layout root, which bind needs to search.
        View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
        // If parent is null while attachToParent is true, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labeled block turns each null lookup into a jump to the error path. id keeps the
        // value of the failing lookup.
        missingId:
        {
            // IDs such as iv_back and view_title may also appear in other layouts. The search is
            // limited to rootView's subtree, so only this layout's views are found.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.msg_detail_content;
            FrameLayout msgDetailContent = rootView.findViewById(id);
            if (msgDetailContent == null) {
                break missingId;
            }

            id = R.id.msg_detail_tab;
            LinearLayout msgDetailTab = rootView.findViewById(id);
            if (msgDetailTab == null) {
                break missingId;
            }

            id = R.id.msg_detail_tab1;
            // Tab views are looked up one by one, each with its own ID. A layout missing
            // msg_detail_tab1 fails here even if the tab2 views are present.
            RelativeLayout msgDetailTab1 = rootView.findViewById(id);
            if (msgDetailTab1 == null) {
                break missingId;
            }

            id = R.id.msg_detail_tab1_line;
            LinearLayout msgDetailTab1Line = rootView.findViewById(id);
            if (msgDetailTab1Line == null) {
                break missingId;
            }

            id = R.id.msg_detail_tab1_text;
            TextView msgDetailTab1Text = rootView.findViewById(id);
            if (msgDetailTab1Text == null) {
                break missingId;
            }

            id = R.id.msg_detail_tab2;
            RelativeLayout msgDetailTab2 = rootView.findViewById(id);
            if (msgDetailTab2 == null) {
                break missingId;
            }

            id = R.id.msg_detail_tab2_line;
            LinearLayout msgDetailTab2Line = rootView.findViewById(id);
            if (msgDetailTab2Line == null) {
                break missingId;
            }

            id = R.id.msg_detail_tab2_text;
            TextView msgDetailTab2Text = rootView.findViewById(id);
            if (msgDetailTab2Text == null) {
                break missingId;
            }

            id = R.id.view_title;
            TextView viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a layout whose top element is any other class
            // throws a ClassCastException after all lookups pass.
            return new ActivityMsgDetailBinding((LinearLayout) rootView, ivBack,
                    msgDetailContent, msgDetailTab, msgDetailTab1, msgDetailTab1Line,
                    msgDetailTab1Text, msgDetailTab2, msgDetailTab2Line, msgDetailTab2Text,
                    viewTitle);
        }
        // Resolves the numeric ID to its full resource name, so the exception names the view, for
        // example ending in "id/msg_detail_tab2_line" when that is the first missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
