/*
 * Lets the user write a new post or edit an existing one, depending on whether the "Title" extra
 * equals Constants.FTIE. Edit mode hides the category picker and pre-fills the text. Submitting
 * then sends MEditInfo with the post id and class id taken from the intent. Add mode fills a
 * category spinner whose selection maps to a class id, and submitting sends MAddInfo with that id.
 * Both paths post the user's id, name and rnd to Constants.Fatie. A JSON reply with zt equal to 1
 * sets the static fatie flag and closes the screen.
 */
package com.dalnonex.zhufuyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnonex.jpush.MyUtitls;
import com.dalnonex.zhufuyu.R;
import com.dalnonex.zhufuyu.activity.base.BaseActivity;
import com.dalnonex.zhufuyu.beans.UserInfo;
import com.dalnonex.zhufuyu.utils.AsyncHttpClientUtils;
import com.dalnonex.zhufuyu.utils.Constants;
import com.dalnonex.zhufuyu.utils.MyProgressDialog;
import com.dalnonex.zhufuyu.views.ShowBannerInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FaTeiActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTextView;
    private Spinner mCategorySpinner;
    private EditText mEdtContent;
    private Button btn_fatie_Post;
    /**
     * Spinner positions index Constants.classid1, so this list's order must line up with that
     * array.
     */
    private List<String> list = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private String title,classId,newstext;
    private String aId;
    UserInfo user;
    /**
     * Static, so it outlives this screen; this class only ever sets it to true, after a successful
     * submit.
     */
    public static boolean fatie=false;
    /**
     * Only used in add mode; edit mode sends classId from the intent instead.
     */
    String chosenClassId;
    private String nr;
    protected String linkid;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_tei);
        // Supplies userid, username and rnd for every request sent from this screen.
        user = UserInfo.getUserInfo();
        // Must run before initUI and initCategorySpinner, because both call title.equals, which
        // throws if the "Title" extra is missing.
        iniIntent();
        initTitleUI();
        initUI();
        iniAD();
        // initCategorySpinner fills the category spinner and sets chosenClassId through the
        // selection listener.
        initCategorySpinner();
    }

    private void iniIntent() {
        Intent intent=getIntent();
        title=intent.getStringExtra("Title");
        // ClassId, Newstext and id are only read in edit mode.
        classId=intent.getStringExtra("ClassId");
        newstext=intent.getStringExtra("Newstext");
        aId=intent.getStringExtra("id");
    }


    private void iniAD() {
        View rlBanner=findViewById(R.id.rl_ziLiao_banner);
        ImageView ad_defalt= (ImageView) findViewById(R.id.ad_defalt);
        ViewPager vpBanner= (ViewPager) findViewById(R.id.vp_ziLiao_banner);
        // The ShowBannerInfo instance is not kept; it is built only for its work on the banner
        // views.
        new ShowBannerInfo(this, rlBanner,vpBanner,ad_defalt);
    }

    private void initTitleUI() {
        TextView tv_title= (TextView) findViewById(R.id.tool_bar_title);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title.setText("发帖");
    }

    private void initUI() {
        mEdtContent= (EditText) findViewById(R.id.edt_fatie_content);
        mCategorySpinner = (Spinner) findViewById(R.id.edt_fatie_title);
        btn_fatie_Post= (Button) findViewById(R.id.btn_fatie_Post);
        TextView xuanz= (TextView) findViewById(R.id.xuanz);
        TextView nr= (TextView) findViewById(R.id.nr);
        btn_fatie_Post.setOnClickListener(this);
        // Edit mode: the spinner and its label are hidden and the existing text is placed in the
        // editor for changing.
        if (title.equals(Constants.FTIE)){
            xuanz.setVisibility(View.GONE);
            mCategorySpinner.setVisibility(View.GONE);
            mEdtContent.setText(newstext);
            nr.setText("修改内容");
            btn_fatie_Post.setText("修改");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_fatie_Post:
                // In add mode title has been replaced by the selected category name, so this check
                // then compares that name with Constants.FTIE.
                if(title.equals(Constants.FTIE)){
                    sendEditData("MEditInfo",aId,classId);
                    break;
                }
                // chosenClassId is the class id chosen in the spinner; it is null until the spinner
                // reports a selection.
                sendData("MAddInfo", chosenClassId);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    private void sendData(String type,String classId) {
        //点击软件盘有软件盘所在的布局消失
        MyUtitls.hideKeyboard(this);
        String content = mEdtContent.getText().toString();

        // TextUtils.isEmpty is true for null or "", but a text of only spaces passes and is sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "不能為空", Toast.LENGTH_SHORT).show();
        } else {
            MyProgressDialog.dialogShow(this);
            // Blocks repeat taps while the request is running; a failure or a refusal turns the
            // button back on.
            btn_fatie_Post.setClickable(false);
            RequestParams params = new RequestParams();
            // enews names the server action: MAddInfo here, or MEditInfo from sendEditData.
            params.put("enews", type);
            params.put("userid", user.getUserid());
            Log.e("userid","ID"+user.getUserid());
            params.put("username", user.getUsername());
            Log.e("username","USENAME"+user.getUsername());
            params.put("rnd", user.getRnd());
            // Can still be null if no selection has been reported yet.
            params.put("classid",classId);
            params.put("newstext",content);
            Log.e("newstext",content);
            // The handler delivers its callbacks on the thread that created it, here the UI
            // thread, so views are touched directly.
            AsyncHttpClientUtils.getInstance().post(Constants.Fatie, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    MyProgressDialog.dialogHide();
                    String responseText = new String(responseBody);
                    Log.e("发帖内容",responseText);
                    try {
                        JSONObject jsonObject = new JSONObject(responseText);
                        // getInt and getString throw JSONException when the field is missing or
                        // has the wrong type; the catch below then re-enables the button.
                        int zt = jsonObject.getInt("zt");
                        String ts = jsonObject.getString("text");
                        // The server's message is shown either way; a refusal turns the button back on.
                        Toast.makeText(FaTeiActivity.this, ts, Toast.LENGTH_SHORT).show();
                        // Only zt equal to 1 counts as success; any other value leaves the screen
                        // open for another try.
                        if (zt==1){
                            fatie=true;
                            finish();
                        } else {
                            btn_fatie_Post.setClickable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        btn_fatie_Post.setClickable(true);
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // A network or HTTP failure shows no message; it only hides the dialog and
                    // allows another submit.
                    MyProgressDialog.dialogHide();
                    btn_fatie_Post.setClickable(true);
                }
            });
        }
    }
    /**
     * Same flow as sendData, with the extra "id" parameter naming the post to change.
     */
    private void sendEditData(String type,String aid,String classId) {
        //点击软件盘有软件盘所在的布局消失
        MyUtitls.hideKeyboard(this);
        String content = mEdtContent.getText().toString();

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "不能為空", Toast.LENGTH_SHORT).show();
        } else {
            MyProgressDialog.dialogShow(this);
            btn_fatie_Post.setClickable(false);
            RequestParams params = new RequestParams();
            params.put("enews", type);
            params.put("userid", user.getUserid());
            Log.e("userid","ID"+user.getUserid());
            params.put("username", user.getUsername());
            Log.e("username","USENAME"+user.getUsername());
            params.put("rnd", user.getRnd());
            // aid comes from the "id" extra and is null if the caller did not supply it.
            params.put("id", aid);
            params.put("classid",classId);
            params.put("newstext",content);
            Log.e("newstext",content);
            AsyncHttpClientUtils.getInstance().post(Constants.Fatie, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    MyProgressDialog.dialogHide();
                    String responseText = new String(responseBody);
                    Log.e("发帖内容",responseText);
                    try {
                        JSONObject jsonObject = new JSONObject(responseText);
                        int zt = jsonObject.getInt("zt");
                        String ts = jsonObject.getString("text");
                        Toast.makeText(FaTeiActivity.this, ts, Toast.LENGTH_SHORT).show();
                        // Success here also sets fatie, so callers cannot tell an edit from a new
                        // post by this flag alone.
                        if (zt==1){
                            fatie=true;
                            finish();
                        } else {
                            btn_fatie_Post.setClickable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        btn_fatie_Post.setClickable(true);
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    MyProgressDialog.dialogHide();
                    btn_fatie_Post.setClickable(true);
                }
            });
        }
    }

    /**
     * Builds the 62 category names, and in add mode binds them to the spinner with a listener that
     * records the chosen class id. The list field is appended to without clearing, and onCreate
     * calls this once.
     */
    public void initCategorySpinner() {
        mTextView = (TextView) findViewById(R.id.mytext);
        list.add("送爱人");
        list.add("送长辈");
        list.add("送朋友");
        list.add("送客户");
        list.add("送晚辈");
        list.add("日常祝福");
        list.add("幽默祝福");
        list.add("周末问候");
        list.add("生日祝福");
        list.add("早安祝福");
        list.add("晚安祝福");
        list.add("健康关怀");
        list.add("送别祝福");
        list.add("感谢祝福");
        list.add("道歉语录");
        list.add("思念");
        list.add("情话");
        list.add("表白");
        list.add("求婚");
        list.add("爱情");
        list.add("结婚");
        list.add("生子");
        list.add("开业");
        list.add("乔迁");
        list.add("升职");
        list.add("开学");
        list.add("高考");
        list.add("毕业");
        list.add("暑假");
        list.add("元旦");
        list.add("小年");
        list.add("除夕");
        list.add("春节");
        list.add("五路财神日");
        list.add("元宵节");
        list.add("龙抬头");
        list.add("妇女节");
        list.add("植树节");
        list.add("清明节");
        list.add("劳动节");
        list.add("青年节");
        list.add("儿童节");
        list.add("端午节");
        list.add("建党节");
        list.add("建军节");
        list.add("七夕节");
        list.add("中元节");
        list.add("教师节");
        list.add("中秋节");
        list.add("国庆节");
        list.add("重阳节");
        list.add("扫尘日");
        list.add("祈福日");
        list.add("送穷日");
        list.add("玉皇诞辰");
        list.add("记者节");
        list.add("护士节");
        list.add("佛诞日");
        list.add("腊八节");
        list.add("闰年闰月");
        list.add("貔貅生日");
        list.add("观世音菩萨出家日");

        // 建立Adapter并且绑定数据源
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        // 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // In edit mode no adapter is set, so the hidden spinner stays empty and chosenClassId
        // stays null.
        if (!title.equals(Constants.FTIE)) {
            // 加入适配器
            mCategorySpinner.setAdapter(adapter);

            // 添加事件Spinner事件监听
            mCategorySpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Replaces the intent's title with the category name, for example "送爱人" at
                    // position 0.
                    FaTeiActivity.this.title = adapter.getItem(position);
                    // Position is used as an index into Constants.classid1; for example position 0
                    // sends Integer.toString(Constants.classid1[0]). The Spinner also reports its
                    // initial position 0 after layout, without a tap.
                    FaTeiActivity.this.chosenClassId = Integer.toString(Constants.classid1[position]);
                    mTextView.setText("您选择的是" + "Classid" + "   " + chosenClassId);
                    parent.setVisibility(View.VISIBLE);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                    parent.setVisibility(View.VISIBLE);
                }

            });

            mCategorySpinner.setOnTouchListener(new Spinner.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the touch for the Spinner's own handling, so the
                    // dropdown still opens.
                    return false;
                }

            });

            mCategorySpinner.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }

            });
        }
    }
}
