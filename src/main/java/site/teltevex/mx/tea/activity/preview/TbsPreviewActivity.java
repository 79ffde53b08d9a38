/*
 * Gives BaseActivity the preview_tbs layout id; initPreview has an empty body.
 */
package site.teltevex.mx.tea.activity.preview;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

public class TbsPreviewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.preview_tbs;
    }

    public void initPreview() {
    }

}
