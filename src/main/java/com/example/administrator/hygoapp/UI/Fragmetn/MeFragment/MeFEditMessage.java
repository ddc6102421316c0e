/*
 * Screen where the signed-in user views and edits their profile: nickname, signature, area, gender
 * and avatar. alreadyPrepared shows the cached gender, builds the gender dialog and calls
 * getUserMessage, which fills the fields from the server and stores the reply in mymeMessageBean.
 * Saving runs BtnBc, then a confirmation, then upladeFile, which uploads a newly picked avatar
 * first and passes the returned URL, or the one already on file, to updateMessage. updateMessage
 * posts every field and, on success, updates the cached gender and opens MainActivity. One loading
 * dialog is created in BtnBc, passed along this chain and closed at whichever step ends it.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.MeFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.Bean.MeMessageBean;
import com.example.administrator.hygoapp.Bean.ResultMessageBean;
import com.example.administrator.hygoapp.Helper.LodingDialogUtils;
import com.example.administrator.hygoapp.Helper.MyDialog;
import com.example.administrator.hygoapp.Helper.StringUtil;
import com.example.administrator.hygoapp.Helper.ToastUtil;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.MainActivity;
import com.example.administrator.hygoapp.R;
import com.example.administrator.hygoapp.UserManager;
import com.melrono.annotation.Bind;
import com.melrono.annotation.ContentView;
import com.melrono.app.FastActivity;
import com.melrono.app.FastDialog;
import com.melrono.app.PhotoResultListener;
import com.melrono.net.Request;
import com.melrono.net.SimpleListener;
import com.melrono.widget.RoundImageView;

import java.io.File;

@ContentView(value = R.layout.activity_me_fedit_message)
public class MeFEditMessage extends FastActivity {
    /**
     * Held so the confirm dialog's anonymous listener can pass this activity to the loading dialog
     * factory.
     */
    private Context context = this;
    private Dialog mDialog;
    /**
     * Local path of a newly picked avatar; it stays empty until the album returns a photo, and
     * being non-empty is what makes saving upload a file.
     */
    String icon = "";

    @BindView(R.id.meEdit_icon)
    RoundImageView meEditIcon;
    @BindView(R.id.meEdit_name)
    TextView meEditName;
    @BindView(R.id.meFEdit_return)
    ImageView meFEditReturn;
    @BindView(R.id.meFEdit_xg)
    TextView meFEditXg;
    @BindView(R.id.meFEdit_bc)
    TextView meFEditBc;
    @BindView(R.id.meFEdit_nc)
    EditText meFEditNc;
    @BindView(R.id.meFEdit_qm)
    EditText meFEditQm;
    @BindView(R.id.meFEdit_gender)
    TextView meFEditGender;
    @BindView(R.id.meFEdit_yx)
    TextView meFEditYx;
    @BindView(R.id.meFEdit_szd)
    EditText meFEditSzd;
    @BindView(R.id.meFEdit_qx)
    TextView meFEditQx;
    @BindView(R.id.relativeLayout_gender)
    RelativeLayout relativeLayoutGender;

    /**
     * Gender picker; its buttons only change the text in meFEditGender, and nothing is sent until
     * save.
     */
    private MyDialog dialogB;
    private RadioButton rbNan;
    private RadioButton rbNv;
    /**
     * Profile as last fetched; null until getUserMessage gets a non-null reply, and both return
     * and save compare the edit fields against it.
     */
    private MeMessageBean mymeMessageBean;
    private String img;

    @Override
    protected void alreadyPrepared() {
        // Gender 1 is shown as 男 and any other value as 女.
        if (UserManager.getInstance().getUser().getGender() == 1) {
            meFEditGender.setText("男");
        } else {
            meFEditGender.setText("女");
        }
        getUserMessage();

        // Inflated with no parent because the dialog, not this layout, hosts the view.
        View mView = getLayoutInflater().inflate(R.layout.near_macthing_user_dialog, null);
        dialogB = new MyDialog(this, mView, R.style.dialog);

        mView.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogB.cancel();
            }
        });
        // Confirm button: rbNan checked gives 男, and anything else, including neither button
        // checked, gives 女.
        mView.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogB.cancel();
                if (rbNan.isChecked()) {
                    meFEditGender.setText("男");
                } else {
                    meFEditGender.setText("女");
                }
            }
        });

        // These are assigned after the listeners are attached; that works because they are read
        // only when button2 is clicked, after this method has returned.
        rbNan = (RadioButton) mView.findViewById(R.id.nearMatching_nan);
        rbNv = (RadioButton) mView.findViewById(R.id.nearMatching_nv);


    }

    @Bind(R.id.meFEdit_return)
    public void BtnReturn() {
        // && binds tighter than ||, so this reads: profile not loaded yet, or nickname, signature
        // and area all equal the fetched values after trimming and no new photo was picked. In
        // either case the screen closes at once; otherwise the user is asked to confirm
        // discarding.
        if (mymeMessageBean == null   //资料还没取到，没有可改的
                || mymeMessageBean.getUserName().equals(meFEditNc.getText().toString().trim())
                && mymeMessageBean.getSignature().equals(meFEditQm.getText().toString().trim())
                && mymeMessageBean.getArea().equals(meFEditSzd.getText().toString().trim())
                && StringUtil.isNull(icon)) {
            finish();
        } else {
            FastDialog.showMessageDialog(getString(R.string.cancelEdit), true).show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }

    }

    @Bind(R.id.RetalyoutIcon)
    public void RetalyoutIcon() {
        // Only stores the path and previews it; nothing is uploaded until save.
        openAlbum(new PhotoResultListener() {
            @Override
            public void onPhotoResult(String path) {
                icon = path;
                Glide.with(MeFEditMessage.this).load(path).into(meEditIcon);
            }
        });
    }

    @Bind(R.id.setGender)
    public void setGender() {
        dialogB.show();
    }

    @Bind(R.id.meFEdit_xg)
    public void BtnXg() {
        // Switches to edit mode: return and modify are hidden, and cancel and save are shown.
        meFEditXg.setVisibility(View.GONE);
        meFEditReturn.setVisibility(View.GONE);
        meFEditQx.setVisibility(View.VISIBLE);
        meFEditBc.setVisibility(View.VISIBLE);
        // Each call asks the input method to show the keyboard for that field, with no flags.
        showSoftKeyboard(meFEditNc, this);
        showSoftKeyboard(meFEditQm, this);
    }

    /**
     * EditText获取焦点并显示软键盘
     */
    public static void showSoftKeyboard(EditText editText, Context context) {
        // A null field or context is ignored rather than passed to the system service.
        if (editText != null && context != null) {
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }


    @Bind(R.id.meFEdit_qx)
    public void BtnQx() {
        // Only switches the buttons back; text that was typed stays in the fields.
        meFEditXg.setVisibility(View.VISIBLE);
        meFEditReturn.setVisibility(View.VISIBLE);
        meFEditQx.setVisibility(View.GONE);
        meFEditBc.setVisibility(View.GONE);
    }

    @Bind(R.id.meFEdit_bc)
    public void BtnBc() {
        // Without the fetched profile there is nothing to compare against, and upladeFile could
        // not fall back to the old image URL.
        if (mymeMessageBean == null) {   //资料还没取到，不能保存
            ToastUtil.showToast(getString(R.string.userMessageError));
            return;
        }
        if (mymeMessageBean.getUserName().equals(meFEditNc.getText().toString().trim())
                && mymeMessageBean.getSignature().equals(meFEditQm.getText().toString().trim())
                && mymeMessageBean.getArea().equals(meFEditSzd.getText().toString().trim())
                && StringUtil.isNull(icon) && meFEditGender.equals("")) {
            ToastUtil.showToast(getString(R.string.noChange));
            finish();
        } else {
            if (StringUtil.isNull(meFEditNc)) {
                ToastUtil.showToast(getString(R.string.nickNameFormat));
            } else {
                // Checked on the untrimmed text, so a name like "Tom " with a trailing space is
                // rejected, even though updateMessage would trim it.
                if (meFEditNc.getText().toString().contains("@") ||
                        meFEditNc.getText().toString().contains(" ") ||
                        meFEditNc.getText().toString().contains("#")) {
                    ToastUtil.showToast(getString(R.string.profileFailedReason));
                } else {
                    FastDialog.showMessageDialog(getString(R.string.sureModify), true).show(getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The loading dialog is created only after the user confirms; from
                            // here upladeFile and updateMessage own closing it.
                            try {
                                mDialog = LodingDialogUtils.createLoadingDialog(context, getString(R.string.updateUserMsg));
                                upladeFile(mDialog);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the @BindView fields in the window, so the layout must already be inflated by
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void openCamera(PhotoResultListener photoResultListener) {
        super.openCamera(photoResultListener);

    }

    /**
     * 获取个人信息
     */
    public void getUserMessage() {
        // The same uid is sent as both uid and userId, together with the session uuid.
        Request request = new Request("get", "https://app.example:18080/hgcms/user/getUser");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.put("userId", UserManager.getInstance().getUser().getUid());
        request.setListener(new SimpleListener<MeMessageBean>() {
            @Override
            public void onResponseListener(Request request, MeMessageBean meMessageBean) {
                if (meMessageBean != null) {
                    mymeMessageBean = meMessageBean;
                    img = meMessageBean.getImg();

                    // Falls back to the bundled default avatar when the profile has no image URL.
                    if (StringUtil.isNotNull(meMessageBean.getImg())) {
                        Glide.with(MeFEditMessage.this).load(img).into(meEditIcon);
                    } else {
                        Glide.with(MeFEditMessage.this).load(R.drawable.me_touxiang).into(meEditIcon);
                    }

                    meFEditNc.setText(meMessageBean.getUserName());
                    // Moves the cursor to the end of the loaded name so typing appends to it.
                    meFEditNc.setSelection(meFEditNc.length());
                    meFEditQm.setText(meMessageBean.getSignature());
                    meFEditSzd.setText(meMessageBean.getArea());
                    meFEditYx.setText(meMessageBean.getMail());
                    meEditName.setText(meMessageBean.getUserName());
                } else {
                    ToastUtil.showToast(getString(R.string.Network_error));
                }
            }
        });
        request.start();
    }

    /**
     * 上传图片
     */
    public void upladeFile(final Dialog dialog) throws Exception {
        Request request = new Request("https://app.example:18080/hgfile/UploadServlet");
        // With no new photo, the else branch skips the upload and reuses the image URL already on
        // file.
        if (StringUtil.isNotNull(icon)) {
            File file = new File(icon);
            // When getFileSize returns "6" the file is not sent; the user sees the
            // uploadFaiedReasonGif message and the loading dialog is closed.
            if (UtilityHelp.getFileSize(file).equals("6")) {
                ToastUtil.showToast(getString(R.string.uploadFaiedReasonGif));
                LodingDialogUtils.closeDialog(dialog);
            } else {
                // The photo is sent as a multipart part named "files"; the reply body is the new
                // image URL.
                request.add("files", file);
                request.setListener(new SimpleListener<String>() {
                    @Override
                    public void onResponseListener(Request request, String imgUrl) {
                        // A non-empty URL continues the chain, and the dialog stays open for
                        // updateMessage to close.
                        if (StringUtil.isNotNull(imgUrl)) {
                            updateMessage(imgUrl, dialog);
                        } else {
                            ToastUtil.showToast(getString(R.string.profileFailed));
                            LodingDialogUtils.closeDialog(dialog);
                        }
                    }

                    @Override
                    public void onErrorListener(Request request, String msg) {
                        super.onErrorListener(request, msg);
                        ToastUtil.showToast(msg);
                        LodingDialogUtils.closeDialog(dialog);
                    }
                });
                request.start();
            }
        } else {
            // mymeMessageBean is non-null here because BtnBc returns early when it is null.
            updateMessage(mymeMessageBean.getImg(), dialog);
        }
    }

    /**
     * 修改昵称，个性签名，所在地
     */

    public void updateMessage(String imgUrl, final Dialog dialog) {
        // Only the nickname is trimmed; signature and area are sent exactly as typed.
        String nickName = meFEditNc.getText().toString().trim();
        String personalSignature = meFEditQm.getText().toString();
        String userLocation = meFEditSzd.getText().toString();
        Request request = new Request("https://app.example:18080/hgcms/user/updateToPhone");
        request.put("uid", UserManager.getInstance().getUser().getUid());
        request.put("name", nickName);
        request.put("signature", personalSignature);
        request.put("area", userLocation);
        request.put("image", imgUrl);
        // Maps the shown text back to a code: 男 becomes "1" and anything else "2". A stored gender
        // of 0 is shown as 女 and so is saved as "2".
        if (meFEditGender.getText().toString().equals("男")) {
            request.put("gender", "1");
        } else {
            request.put("gender", "2");
        }
        request.put("uuid", UserManager.getInstance().getUser().getUuid());
        request.setListener(new SimpleListener<ResultMessageBean>() {
            @Override
            public void onResponseListener(Request request, ResultMessageBean resultMessageBean) {
                // Result "1" means success; any other value shows the server message and leaves
                // the screen open for another try.
                if (resultMessageBean.getResult().equals("1")) {
                    //换不换头像都要更新本地的性别
                    if (meFEditGender.getText().toString().equals("男")) {
                        UserManager.getInstance().getUser().setGender(1);
                    } else {
                        UserManager.getInstance().getUser().setGender(2);
                    }
                    ToastUtil.showToast(resultMessageBean.getMessage());
                    // This screen is closed and MainActivity is started, so the profile is shown
                    // again from a fresh screen.
                    finish();
                    LodingDialogUtils.closeDialog(dialog);
                    startActivity(new Intent(MeFEditMessage.this, MainActivity.class));
                } else {
                    ToastUtil.showToast(resultMessageBean.getMessage());
                    LodingDialogUtils.closeDialog(dialog);
                }
            }

            @Override
            public void onErrorListener(Request request, String msg) {
                super.onErrorListener(request, msg);
                ToastUtil.showToast(msg);
                LodingDialogUtils.closeDialog(dialog);
            }
        });
        request.start();
    }
}
