/*
 * Camera scanning screen. startActivity carries a note that is shown above the preview, and
 * onInitView builds a CameraScanner on the bound SurfaceView. Each scan result is sent as message
 * 10002 through MessageDispatcher. The scanner starts on resume and stops on pause. A zoom call is
 * posted 500 ms after each resume and cancelled on pause.
 */
package com.calvatro.gravidasafeuser.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.veltenor.lykit.app.MessageDispatcher;
import com.calvatro.gravidasafeuser.R;
import com.galtevik.lib.core.scan.CameraScanner;

public class QRCodeUI extends GSActivity {
    private final static String ARG_NOTE = "ArgNote";

    public static void startActivity(Context context, String note) {
        Intent intent = new Intent(context, QRCodeUI.class);
        intent.putExtra(ARG_NOTE, note);
        context.startActivity(intent);
    }

    /**
     * Created in onInitView; onResume, onPause and the zoom task all assume it is already set.
     */
    CameraScanner mQRCodeScanSupport;
    private String mNote;
    @Bind(R.id.tv_note)
    TextView mTvNote;
	@Bind(R.id.capture_preview_view)
	SurfaceView mSurfaceView;
	
    private final Handler mHandler = new Handler();
    /**
     * Posted on mHandler from onResume; onPause removes it so it cannot call setZoom on a stopped
     * scanner.
     */
    private final Runnable mDelayedZoomTask = new Runnable() {
        public void run() {
            mQRCodeScanSupport.setZoom(500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_qrcode);
    }

    @Override
    protected void onInitData(Intent intent) {
        super.onInitData(intent);

        // mNote may stay null, in which case the note view gets null text.
        if (getIntent() != null) {
            mNote = getIntent().getStringExtra(ARG_NOTE);
        }
    }

    @Override
    protected void onInitView(View view) {
        super.onInitView(view);
        mTvNote.setText(mNote);
        mQRCodeScanSupport = new CameraScanner(mSurfaceView, new CameraScanner.OnScanResultListener() {
            @Override
            public void onScanResult(String result) {
                // resetConfig is called before the result is dispatched, so it runs ahead of any
                // handler of message 10002.
                mQRCodeScanSupport.resetConfig();
                MessageDispatcher.sendMessage(10002, result);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mQRCodeScanSupport.stop();
        mHandler.removeCallbacks(mDelayedZoomTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mQRCodeScanSupport.start();
        mHandler.postDelayed(mDelayedZoomTask, 500);
    }
}
