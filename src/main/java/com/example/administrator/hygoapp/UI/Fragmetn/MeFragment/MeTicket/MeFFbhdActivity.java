/*
 * Collects an event to publish: up to six images, a name, start and end date-times, a
 * province-city-area triple, an address and a description. On submit it checks that there are
 * images and that every text field is filled, asks for confirmation, shows a loading dialog and
 * uploads the images. It then sends the event fields, with the upload response as imgs. The
 * loading dialog closes on an error from either request or on the publish response. Only a publish
 * result of "1" posts the refresh event and closes the screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment.MeTicket;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.administrator.hygoapp.Adapter.GridImageAdapter;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Bean.JsonBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.DateUtil;
import com.example.administrator.hygoapp.Helper.GetJsonDataUtil;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.RetrofitInterface.BaseUrl;
import com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.event.HomeDataEvent;
import com.example.administrator.hygoapp.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrono.app.FastDialog;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布活动（官方账号）：活动图片、名称、起止时间、城市、详细地址、介绍；先上传图片再提交活动
 */
public class MeFFbhdActivity extends BaseActivity {
    @BindView(R.id.meFFbhd_name)
    EditText meFFbhdName;
    @BindView(R.id.meFFbhd_startTime)
    TextView meFFbhdStartTime;
    @BindView(R.id.meFFbhd_endTime)
    TextView meFFbhdEndTime;
    @BindView(R.id.meFFbhd_Ciry)
    TextView meFFbhdCiry;
    @BindView(R.id.meFFbhd_content)
    EditText meFFbhdContent;
    @BindView(R.id.meFFbhd_Button)
    Button meFFbhdButton;
    @BindView(R.id.gfAdd_Rv)
    RecyclerView gfAddRv;
    @BindView(R.id.meFFbhd_XxCiry)
    EditText meFFbhdXxCiry;
    @BindView(R.id.gfAdd_return)
    ImageView gfAddReturn;
    @BindView(R.id.meFFbhd_cityLayout)
    RelativeLayout meFFbhdCityLayout;

    /**
     * Shows selectList; its add-picture callback opens the gallery picker.
     */
    private GridImageAdapter adapter;
    /**
     * The current image selection: replaced wholesale in onActivityResult, and read by the submit
     * check and by addPhoto.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Both calendars start at creation time. Submission still requires the matching text views to
     * be filled, and only selectTime fills them.
     */
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    /**
     * Three parallel picker columns: options2Items.get(p) lists the cities of province p, and
     * options3Items.get(p).get(c) lists the areas of city c. All three must stay index-aligned.
     */
    private ArrayList<JsonBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Created in the confirm callback; closed by the upload error path or by either publish
     * callback.
     */
    private Dialog dialogUtils;

    @Override
    public int getLayout() {
        return R.layout.activity_me_ffbhd;
    }

    @Override
    public void initView() {
        gfAddRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Passing selectList as selectionMedia pre-checks the current images, so the picker
        // returns the whole new set, capped at six.
        adapter = new GridImageAdapter(mContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                //进入相册
                PictureSelector.create(MeFFbhdActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(6)
                        .isCamera(true)
                        .selectionMedia(selectList)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        adapter.setList(selectList);
        // Matches maxSelectNum(6) in the picker.
        adapter.setSelectMax(6);
        gfAddRv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        //省市区数据（assets/province.json）
        options1Items = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "province.json"), new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
        // Example: a province with city A (areas x, y) and city B (no areas) yields cityList [A,
        // B] and areaList [[x, y], [one empty entry]].
        for (JsonBean province : options1Items) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            for (JsonBean.CityBean city : province.getCityList()) {
                cityList.add(city.getName());
                //没有地区时放一个空字符串，三列长度才对得上
                areaList.add(new ArrayList<>(city.getArea() == null || city.getArea().isEmpty() ? Collections.singletonList("") : city.getArea()));
            }
            options2Items.add(cityList);
            options3Items.add(areaList);
        }
    }

    @OnClick({R.id.meFFbhd_startTime, R.id.meFFbhd_endTime, R.id.meFFbhd_Button, R.id.gfAdd_return, R.id.meFFbhd_cityLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gfAdd_return:
                finish();
                break;
            case R.id.meFFbhd_startTime:
                selectTime(meFFbhdStartTime, startTime);
                break;
            case R.id.meFFbhd_endTime:
                selectTime(meFFbhdEndTime, endTime);
                break;
            case R.id.meFFbhd_cityLayout:
                // A new picker is built on every tap, from the lists filled in initData.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Example: indices (1, 2, 0) join province 1's picker text, city 2 of that
                        // province and area 0 of that city with "-". A city with no areas ends the
                        // text in "-" followed by its empty entry.
                        meFFbhdCiry.setText(options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(option2)
                                + "-" + options3Items.get(options1).get(option2).get(options3));
                    }
                }).build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
            case R.id.meFFbhd_Button:
                // Images are checked first, so with no images the field hints are never shown.
                if (selectList.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.selectPhoto));
                    break;
                }
                // Fields are checked in this order, and only the first empty one is reported, with
                // its hint as the message; whitespace-only text counts as empty.
                for (TextView textView : new TextView[]{meFFbhdName, meFFbhdStartTime, meFFbhdEndTime, meFFbhdCiry, meFFbhdXxCiry, meFFbhdContent}) {
                    if (textView.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast(textView.getHint().toString());
                        // Returning leaves onClick, so no confirm dialog opens.
                        return;
                    }
                }
                FastDialog.showMessageDialog(getString(R.string.donePost), true).show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading dialog exists only after the user confirms; the request
                        // callbacks close it.
                        dialogUtils = LodingDialogUtils.createLoadingDialog(MeFFbhdActivity.this, getString(R.string.areUploading));
                        addPhoto();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancelled picker, leaves the selection unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 先选日期再选时间
     */
    private void selectTime(final TextView textView, final Calendar c) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Sets only the date; the hour and minute from the previous pick stay in c, and
                // the time dialog starts from them. If the time dialog is dismissed, c keeps the
                // new date while the text still shows the old value.
                c.set(year, month, dayOfMonth);
                new TimePickerDialog(MeFFbhdActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);
                        // The text is written only here, and that text is what the submit check
                        // reads.
                        textView.setText(DateUtil.dateToString(c.getTime(), "yyyy-MM-dd HH:mm"));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 上传活动图片，返回的地址（逗号分隔）交给 publishActivity
     */
    private void addPhoto() {
        // Each selected image is added under the same key, files.
        Request request = new Request(BaseUrl.file);
        for (LocalMedia localMedia : selectList) {
            try {
                request.add("files", UtilityHelp.addImgAndVideo(this, localMedia.getPath()));
            } catch (IOException e) {
                // A file that fails to load is left out, and the rest are still sent.
                e.printStackTrace();
            }
        }
        request.setListener(new SimpleListener<String>() {
            @Override
            public void onResponseListener(Request r, String result) {
                // The raw response string is passed on unparsed as imgs, and the loading dialog
                // stays open until publishing answers.
                publishActivity(result);
            }

            @Override
            public void onErrorListener(Request r, String error) {
                super.onErrorListener(r, error);
                // Shows a fixed message rather than the error text, then closes the loading
                // dialog.
                ToastUtil.showToast(getString(R.string.uploadFaiedReason));
                LodingDialogUtils.closeDialog(dialogUtils);
            }
        });
        request.start();
    }

    /**
     * 发起活动
     */
    private void publishActivity(String imgs) {
        Request request = new Request(BaseUrl.gfActUpload);
        // Needs a logged-in user, since getUser() returns null once logged out.
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("head", meFFbhdName.getText().toString().trim());
        // Times are sent as epoch milliseconds from the calendars, not parsed from the displayed
        // text.
        request.put("startTime", startTime.getTimeInMillis());
        request.put("endTime", endTime.getTimeInMillis());
        request.put("city", meFFbhdCiry.getText().toString());
        request.put("address", meFFbhdXxCiry.getText().toString().trim());
        request.put("content", meFFbhdContent.getText().toString().trim());
        request.put("imgs", imgs);
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request r, ResultMessageBean result) {
                LodingDialogUtils.closeDialog(dialogUtils);
                ToastUtil.showToast(result.getMessage());
                // Any other result only shows the server message and keeps the form open.
                if (result.getResult().equals("1")) {
                    //刷新活动列表
                    EventBus.getDefault().post(new HomeDataEvent(null, false, "ActivityXqLoad"));
                    finish();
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
}
