/*
 * Shows a fixed privacy-policy text in a TextView and closes the screen when the back icon is
 * tapped. The layout comes from getLayoutId, and PrivacyActivity_ViewBinding fills tv_content and
 * wires the click on iv_back to onClick_back. onCreate calls init only after super.onCreate, so
 * tv_content has to be bound by then.
 */
package site.teltevex.mx.tea.activity.privacy;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {

    /**
     * Set by PrivacyActivity_ViewBinding from the view with id tv_content, and set back to null
     * when the binding is unbound.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * The layout must contain both tv_content and iv_back, because the binding class looks them up
     * as required views and throws if either is missing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.privacy;
    }

    /**
     * Called from the binding's debounced click listener on iv_back. finish() removes this
     * activity, so the user returns to the previous screen in the task.
     */
    @OnClick(R.id.iv_back)
    void onClick_back() {
        Log.i(TAG, "onClick_back: ");
        this.finish();
    }
    /**
     * init must follow super.onCreate, because setText would fail on a null field if tv_content
     * were not yet bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Reads no state and only writes the text view, so calling it again sets the same text.
     */
    private void init() {
        // The whole policy is set in one call, with sections and items split by newline
        // characters. The string is a literal rather than a string resource, so Android's resource
        // system does not swap it per locale.
        tv_content.setText("青禾尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，青禾会按照本隐私权政策的规定使用和披露您的个人信息。但青禾将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，青禾不会将这些信息对外披露或向第三方提供。青禾会不时更新本隐私权政策。 您在同意青禾服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于青禾服务使用协议不可分割的一部分。\n" +
                "1. 适用范围\n" +
                "a) 在您注册青禾帐号时，您根据青禾要求提供的个人注册信息；\n" +
                "b) 在您使用青禾网络服务，或访问青禾网页时，青禾自动接收并记录的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
                "c) 青禾通过合法途径从商业伙伴处取得的用户个人数据。\n" +
                "您了解并同意，以下信息不适用本隐私权政策：\n" +
                "a) 您在使用青禾平台提供的搜索服务时输入的关键字信息；\n" +
                "b) 青禾收集到的您在青禾发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
                "c) 违反法律规定或违反青禾规则行为及青禾已对您采取的措施。\n" +
                "2. 信息使用\n" +
                "a) 青禾不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和青禾（含青禾关联公司）单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
                "b) 青禾亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。任何青禾平台用户如从事上述活动，一经发现，青禾有权立即终止与该用户的服务协议。\n" +
                "c) 为服务用户的目的，青禾可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与青禾合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
                "3. 信息披露\n" +
                "在如下情况下，青禾将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
                "a) 经您事先同意，向第三方披露；\n" +
                "b) 为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
                "c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                "d) 如您出现违反中国有关法律、法规或者青禾服务协议或相关规则的情况，需要向第三方披露；\n" +
                "e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
                "f) 在青禾平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，青禾有权决定向该用户提供其交易对方的联络方式等必要信息，以促成交易的完成或纠纷的解决。\n" +
                "g) 其它青禾根据法律、法规或者网站政策认为合适的披露。\n" +
                "4. 信息存储和交换\n" +
                "青禾收集的有关您的信息和资料将保存在青禾及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或青禾收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                "5. Cookie的使用\n" +
                "a) 在您未拒绝接受cookies的情况下，青禾会在您的计算机上设定或取用青禾\n" +
                "，以便您能登录或使用依赖于cookies的青禾平台服务或功能。青禾使用cookies可为您提供更加周到的个性化服务，包括推广服务。  b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的青禾网络服务或功能。\n" +
                "c) 通过青禾所设cookies所取得的有关信息，将适用本政策。\n" +
                "6. 信息安全\n" +
                "a) 青禾帐号均有安全保护功能，请妥善保管您的用户名及密码信息。青禾将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                "b) 在使用青禾网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是青禾用户名及密码发生泄露，请您立即联络青禾客服，以便青禾采取相应措施。\n");
    }

}
