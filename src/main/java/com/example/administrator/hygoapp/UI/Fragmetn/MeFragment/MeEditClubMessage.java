/*
 * Lets a club account edit its club's photo, name, city, address and description, and sends them
 * to the server in two chained requests. initView posts a message to mHandler, which starts one
 * background thread; that thread parses province, city and area data into three parallel lists and
 * posts back a success message that unlocks the city picker. The submit button checks the fields,
 * asks for confirmation, shows a loading dialog and calls addPhoto. The response string from
 * addPhoto becomes the img value sent by publishImageAndVideo. The picked photos live in
 * selectList, which each gallery result replaces.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.administrator.hygoapp.Adapter.GridImageAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.JsonBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.GetJsonDataUtil;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class MeEditClubMessage extends BaseActivity {
    @BindView(R.id.include_return)
    ImageView includeReturn;
    @BindView(R.id.include_text)
    TextView includeText;
    @BindView(R.id.include_text1)
    TextView includeText1;
    @BindView(R.id.include_right)
    ImageView includeRight;
    @BindView(R.id.meEditClub_rv)
    RecyclerView meEditClubRv;
    @BindView(R.id.meEditClub_name)
    EditText meEditClubName;
    @BindView(R.id.meEditClub_city)
    TextView meEditClubCity;
    @BindView(R.id.meEditClub_cityName)
    EditText meEditClubCityName;
    @BindView(R.id.meEditClub_jj)
    EditText meEditClubJj;
    @BindView(R.id.meEditClub_btn)
    Button meEditClubBtn;

    private GridImageAdapter adapter;
    /**
     * Photos currently chosen in the gallery. The list is replaced as a whole on each gallery
     * result, preselected when the gallery reopens, and uploaded by addPhoto. Submit stops while
     * it is empty.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    final Calendar c = Calendar.getInstance();
    /**
     * Picker data kept as three parallel levels: options1Items[i] is a province, options2Items[i]
     * holds its city names, and options3Items[i][j] holds the area names of city j. They are
     * filled on the parse thread and read by ShowPickerView only after isLoaded is set.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The parse thread. Once it is non-null, further MSG_LOAD_DATA messages start no second parse,
     * so the option lists are filled only once.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set only when MSG_LOAD_SUCCESS is handled. Until then a tap on the city field shows a wait
     * toast instead of opening the picker.
     */
    private boolean isLoaded = false;
    /**
     * Loading dialog shown during upload and update. It is passed through both requests so that
     * whichever callback ends the flow can close it.
     */
    private Dialog dialogUtils;

    @Override
    public int getLayout() {
        return R.layout.activity_me_edit_club_message;
    }

    @Override
    public void initView() {
        includeText.setText(getString(R.string.updateClubMessage));
        // Starts the background parse of picker data before the grid is set up; the result arrives
        // later through mHandler.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        meEditClubRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        meEditClubRv.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    /**
     * Each submit check that fails shows a toast and breaks out of the switch, so the request goes
     * out only when every check passes.
     */
    @Override
    @OnClick({R.id.include_return, R.id.meEditClub_btn, R.id.meEditClub_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_return:
                finish();
                break;
            case R.id.meEditClub_btn:
                if (selectList == null || selectList.size() == 0) {
                    ToastUtil.showToast(getString(R.string.selectPhoto));
                    break;
                }
                // Besides being empty, the text must not equal the fixed prompt literal, so an
                // untouched prompt counts as missing.
                if (StringUtil.isNull(meEditClubName) || meEditClubName.getText().toString().equals("请填写夜店名称")) {
                    ToastUtil.showToast(getString(R.string.inputClubName));
                    break;
                }
                // The city field has no emptiness check. It fails only while its text equals the
                // prompt literal; ShowPickerView replaces that text with the picked path.
                if (meEditClubCity.getText().toString().equals("请选择活动的城市")) {
                    ToastUtil.showToast(getString(R.string.selectClubCity));
                    break;
                }
                if (StringUtil.isNull(meEditClubCityName) || meEditClubCityName.getText().toString().equals("请填写详细夜店地址")) {
                    ToastUtil.showToast(getString(R.string.inputClubAddress));
                    break;
                }
                if (StringUtil.isNull(meEditClubJj) || meEditClubJj.getText().toString().equals("请填写夜店简介..")) {
                    ToastUtil.showToast(getString(R.string.inputActBrief));
                    break;
                }
                // Nothing is uploaded until the user confirms. The confirm callback creates the
                // loading dialog and hands it to addPhoto, whose callbacks own closing it.
                FastDialog.showMessageDialog(getString(R.string.updateClubMessage) + "?", true).
                        show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialogUtils = LodingDialogUtils.createLoadingDialog(MeEditClubMessage.this, "Update...");
                                addPhoto(dialogUtils);
                            }
                        });

                break;
            case R.id.meEditClub_city:
                // Before parsing finishes, the option lists may be empty or only half filled, so
                // the picker waits for isLoaded.
                if (isLoaded) {
                    ShowPickerView();
                } else {
                    ToastUtil.showToast("Please waiting until the data is parsed");
                }
                break;
        }
    }

    /**
     * Binds the annotated view fields and the click handler after the base onCreate returns;
     * before this call those fields are null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed gallery result is used; a cancelled pick leaves selectList and the grid
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.setSelectMax(6);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Opens the gallery for images only, with exactly one selectable photo and camera capture
     * allowed. It passes selectList so the current photo shows as chosen. The pick returns through
     * onActivityResult with CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //进入相册
            PictureSelector.create(MeEditClubMessage.this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll();单独图片PictureMimeType.ofImage()单独视频PictureMimeType.ofVideo()
                    .theme(R.style.picture_default_style)//主题样式
                    .maxSelectNum(1)//最大图片选择数量 int
                    .minSelectNum(1)//最小选择数量 int
                    .previewImage(true)//是否可预览图片 true or false
                    .isCamera(true)//是否显示拍照按钮 ture or false
                    .imageFormat(".png")//拍照保存图片格式后缀
                    .isZoomAnim(true)//图片列表点击 缩放效果
                    .selectionMedia(selectList)//是否传入已选图片
                    .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                    .minimumCompressSize(100)//小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            PictureFileUtils.deleteCacheDirFile(MeEditClubMessage.this);
        }
    };

    /**
     * Runs on the parse thread. For example, a province with city A (areas x, y) and city B (no
     * areas) adds [A, B] to options2Items and [[x, y], [""]] to options3Items.
     */
    private void initJsonData() {//解析数据
        //获取assets目录下的json文件数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Sent even when parseData failed and returned fewer provinces or none, so isLoaded then
        // becomes true for whatever was parsed.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Receives both the start request from initView and the success message from the parse thread,
     * so isLoaded is written in handleMessage and not on the parse thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * Reads result as a JSON array of objects and converts each element to a JsonBean with Gson,
     * keeping the array order. On any exception it logs the error, posts MSG_LOAD_FAILED and
     * returns the beans converted before the failure, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            org.json.JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * First submit request: uploads every photo in selectList as a files part. On a non-null
     * response it passes the raw response string and the still-open dialog to
     * publishImageAndVideo. A null response or a request error shows a toast and closes the
     * dialog.
     */
    public void addPhoto(final Dialog dialogUtils){
        Request request = new Request("https://server.example:18080/hgfile/UploadServlet");
        for (LocalMedia localMedia : selectList) {
            try {
                // A photo whose conversion throws IOException is logged and left out, and the
                // upload still starts with the remaining files.
                request.add("files", UtilityHelp.addImgAndVideo(this, localMedia.getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        request.setListener(new SimpleListener<String>() {
            @Override
            public void onResponseListener(Request r, String result) {
                if (result != null) {
                    publishImageAndVideo(result,dialogUtils);
                } else {
                    ToastUtil.showToast("error");
                    LodingDialogUtils.closeDialog(dialogUtils);
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                ToastUtil.showToast(error);
                LodingDialogUtils.closeDialog(dialogUtils);
            }
        });
        request.start();
    }

    /**
     * Second submit request: sends the form fields, the logged-in user's club id and uuid, and
     * paths as img. Only a result of "1" finishes the activity. Any other result, or an error,
     * closes the dialog and keeps the form open for another try.
     */
    private void publishImageAndVideo( String paths,final Dialog dialogUtils) {
        Request request = new Request("https://server.example:18080/hgcms/club/updateClubDetails");
        request.put("clubId", UserManager.getInstance().getUser().getClubId());
        request.put("clubName", meEditClubName.getText().toString());
        request.put("content", meEditClubJj.getText().toString());
        request.put("city", meEditClubCity.getText().toString());
        request.put("address", meEditClubCityName.getText().toString());
        request.put("img", paths);
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean result) {
                if (result.getResult().equals("1")) {
                    ToastUtil.showToast("Update Success!");
                    LodingDialogUtils.closeDialog(dialogUtils);
                    finish();
                } else {
                    ToastUtil.showToast("error");
                    LodingDialogUtils.closeDialog(dialogUtils);
                }
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                ToastUtil.showToast(error);
                LodingDialogUtils.closeDialog(dialogUtils);
            }
        });
        request.start();
    }

    /**
     * Shows the three-level picker and writes the selection into the city field. For options1=2,
     * option2=0, options3=1 it joins province 2's picker text, that province's first city and that
     * city's second area as "P-C-A". A city stored with only the "" area gives text ending in a
     * dash, such as "P-C-".
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(option2)
                        + "-" + options3Items.get(options1).get(option2).get(options3);
                meEditClubCity.setText(tx);
                ToastUtil.showToast(tx);
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
}
