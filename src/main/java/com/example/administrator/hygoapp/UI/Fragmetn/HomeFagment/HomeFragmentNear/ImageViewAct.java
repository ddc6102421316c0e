/*
 * Shows one picture full screen in a zoomable PhotoView. The picture is either a remote image from
 * the "imageUrl" extra or, when only "qrCode" is given, the qrcode drawable resource. A long press
 * offers a single save item that passes the current bitmap to UtilityHelp.saveCroppedImage. A tap
 * on the photo or on its surrounding layout closes the screen.
 */
package com.example.administrator.hygoapp.UI.Fragmetn.HomeFagment.HomeFragmentNear;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.hygoapp.BaseActivity.BaseActivity;
import com.example.administrator.hygoapp.Helper.UtilityHelp;
import com.example.administrator.hygoapp.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageViewAct extends BaseActivity {
    @BindView(R.id.image_photo)
    PhotoView imagePhoto;
    @BindView(R.id.image_photo_layout)
    LinearLayout imagePhotoLayout;

    @Override
    public int getLayout() {
        return R.layout.activity_image_view;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String imageUrl = intent.getStringExtra("imageUrl");
        String qrcode = intent.getStringExtra("qrCode");
        // imageUrl wins when both extras are present. With neither, nothing is loaded and the view
        // stays empty. Only the presence of qrCode is checked; its value is never used.
        if (imageUrl != null) {
            Glide.with(mContext).load(imageUrl).apply(UtilityHelp.setRequestOptionsImg()).into(imagePhoto);
        } else if (qrcode != null) {
            Glide.with(mContext).load(R.drawable.qrcode).into(imagePhoto);
        }
        imagePhoto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setItems(new String[]{getResources().getString(R.string.savePhoto)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                    Drawable drawable = imagePhoto.getDrawable();
                                    // 获取到Bitmap对象（动图、没有图时为空，提示保存失败）
                                    Bitmap bmp = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
                                    UtilityHelp.saveCroppedImage(bmp);
                            }
                        });
                builder.show();
                // Returning true consumes the long press, so the tap handler that finishes the
                // activity does not also fire.
                return true;
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_photo, R.id.image_photo_layout})
    @Override
    public void onClick(View view) {
        // Both ids finish the screen, so a tap on the picture or on the margin around it dismisses
        // the viewer.
        switch (view.getId()) {
            case R.id.image_photo:
                finish();
                break;
            case R.id.image_photo_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
