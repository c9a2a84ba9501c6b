package com.syladex.awe.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syladex.awe.android.R;

/**
 * This class allows the user to display an animated gif. It must be located in the assets
 * folder of the project.
 */
public class BRAnimatedGifView extends WebView {
    private String gifName;
    private int gifLength;
    private BRGifViewListener mListener;
    private boolean mPageFinished;

    public interface BRGifViewListener {
        public void onGifCompleted();
    }

    public BRAnimatedGifView(Context context) {
        super(context);
        init(null, 0);
    }

    public BRAnimatedGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BRAnimatedGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Disable options that can provide feedback for changes on the webview.
        getSettings().setUseWideViewPort(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        setScrollContainer(false);

        // Set up the webview so the background is transparent. Hardware acceleration must
        // be set to software rendering for the background to be transparent.
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        setDrawingCacheEnabled(false);

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BRAnimatedGifView);
            gifName = a.getString(R.styleable.BRAnimatedGifView_gifName);
            // Used as a millisecond delay after page load. A default of 0 fires the listener
            // almost as soon as the page finishes.
            gifLength = a.getInteger(R.styleable.BRAnimatedGifView_gifLength, 0);
            a.recycle();

        }

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);

                // Remembered so onAttachedToWindow can restart the timer, because detaching
                // removes the pending callback.
                mPageFinished = true;
                beginTimer();

            }
        });

        if (!TextUtils.isEmpty(gifName)) {
            // gifName is relative to the assets folder. Without the XML attribute nothing loads
            // until setPathToGif is called.
            setPathToGif("file:///android_asset/" + gifName);
        }
    }

    public void setListener(BRGifViewListener listener) {
        mListener = listener;
    }

    //The code relies upon the file being in the assets folder.
    public void setPathToGif(String pathToGif){
        loadUrl(pathToGif);
    }

    protected void beginTimer() {
        // Each call posts another copy and starts the full length again; it does not resume where
        // it stopped.
        postDelayed(mTimerRunnable, gifLength);
    }

    private Runnable mTimerRunnable = new Runnable() {
        public void run() {
            if (mListener != null) {
                mListener.onGifCompleted();
            }

            // removeCallbacks drops every queued copy of this runnable, so if it was posted twice
            // the listener fires once.
            getHandler().removeCallbacks(this);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPageFinished) {
            beginTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the listener being called while the view is off screen.
        getHandler().removeCallbacks(mTimerRunnable);
    }

    /**
     * Returning false leaves touches unhandled, so they pass to the parent.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //To not respond to user interaction.
        return false;
    }
}
