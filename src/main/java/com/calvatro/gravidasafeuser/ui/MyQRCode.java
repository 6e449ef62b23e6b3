/*
 * Shows the current gravida's avatar and a personal QR code, rebuilding both on every resume.
 * Without gravida info the screen finishes. Otherwise the avatar comes from the head-image URI or
 * is hidden, the previous QR bitmap is recycled, and a new one is encoded from Base64 JSON holding
 * the gravida id and the current time.
 */
package com.calvatro.gravidasafeuser.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import cn.trinea.android.common.util.ScreenUtils;
import cn.trinea.android.common.util.StringUtils;

import com.galtevik.lib.core.scan.QrEncoder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.calvatro.gravidasafeuser.R;
import com.calvatro.gravidasafeuser.common.model.GravidaInfo;
import com.calvatro.gravidasafeuser.common.ui.GSActivity;
import com.calvatro.gravidasafeuser.main.GravidaManager;

public class MyQRCode extends GSActivity {

    @Bind(R.id.iv_qrcode)
    ImageView mIvQRCode;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;

    private Bitmap qrBitmap;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyQRCode.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_my_qrcode);
    }

    @Override
    protected void onResume() {
        super.onResume();

        GravidaInfo gravida = GravidaManager.getInstance().getGravidaInfo();

        if (gravida == null) {
            finish();
            return;
        }

        // An empty or null head-image string hides the avatar instead of loading it.
        if (StringUtils.isEmpty(gravida.getHeadImg()))
            mIvAvatar.setVisibility(View.GONE);
        else {
            mIvAvatar.setImageURI(Uri.parse(gravida.getHeadImg()));
            mIvAvatar.setVisibility(View.VISIBLE);
        }

        // Frees the previous bitmap's pixels before replacing it, since each resume builds a new
        // one.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }

        // The current time goes into the payload, so the code's content differs on each resume. A
        // null result clears the image.
        qrBitmap = buildQrBitmap(getContext(), gravida.getId(), System.currentTimeMillis());
        mIvQRCode.setImageBitmap(qrBitmap);
    }

    private static Bitmap buildQrBitmap(Context context, long gravidaId, long timestamp) {

        JsonObject json = new JsonObject();
        json.addProperty("gravidaId", gravidaId);
        json.addProperty("timestamp", timestamp);

        String generatedData = null;

        try {
            byte[] data = json.toString().getBytes();
            // Base64.DEFAULT wraps its output with newline characters, including a trailing one,
            // and those newlines are encoded into the QR as well.
            generatedData = Base64.encodeToString(data, Base64.DEFAULT);
            Logger.d("json = %s", generatedData);
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
        }

        if (generatedData == null)
            return null;

        // Converts 300 dp to pixels for both sides, so at a density of 2 the code is 600 by 600
        // px.
        final int WIDTH = (int) ScreenUtils.dpToPx(context, 300);
        return new QrEncoder.EncoderOptions().setForegroundColor(0xFFFFFF)
                .setBackgroundColor(0xFF000000).setWidth(WIDTH).setHeight(WIDTH)
                .setMargin(0).build().encode(generatedData);
    }
}
