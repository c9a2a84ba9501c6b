package com.syladex.awe.android.widget.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.syladex.awe.android.R;

import java.io.InputStream;
import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * View to render and animate gifs. Supports certain matrix operations. Start or stop playing anytime after the gif is loaded. Use one of the loadGif or setGifResource functions to get
 * started. Provide scaleType or matrix in order to fit animation to View as desired.
 * <p/>
 */
@SuppressWarnings("PMD.NonStaticInitializer")
public class BRGifView extends View {
    /**
     * Null when the scaleType attribute holds an unknown index.
     */
    private ScaleMatrix.BRScaleType mScaleType;
    /**
     * Rebuilt from mScaleType on each size change unless the scale type is MATRIX. When null,
     * frames are drawn untransformed.
     */
    private Matrix mMatrix;

    private Movie mMovie;
    /**
     * Position in ms saved by pause. 0 means there is no pending resume.
     */
    private int mPausePosition;
    /**
     * Uptime in ms when playback began. 0 means the clock starts on the next drawn frame.
     */
    private long mMovieStart;
    /**
     * Time in ms into the movie for the next drawn frame.
     */
    private int mPosition;
    private boolean mPlaying;
    /**
     * View size the matrix was last built for. Setting it to 0 forces a rebuild on the next draw.
     */
    private int mLastWidth;
    private int mLastHeight;
    private GifPlaybackMode mGifPlaybackMode;
    /**
     * Direction of travel, used only by PLAY_BOUNCE.
     */
    private boolean mForward;
    private int mSrcDrawableId;

    public enum GifPlaybackMode {
        LOOP_FOREVER(0), PLAY_ONCE_REWIND(1), PLAY_ONCE_STOP(2), PLAY_BOUNCE(3);

        private int mIndex;

        private GifPlaybackMode(int index) {
            mIndex = index;
        }

        /**
         * Returns null when no constant has this index.
         */
        public static GifPlaybackMode getTypeFromIndex(int index) {
            GifPlaybackMode retVal = null;

            for (GifPlaybackMode type : GifPlaybackMode.values()) {
                if (type.getIndex() == index) {
                    retVal = type;
                    break;
                }
            }

            return retVal;
        }

        int getIndex() {
            return mIndex;
        }
    }

    public BRGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public BRGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BRGifView(Context context) {
        super(context);
        init(null);
    }

    @SuppressLint("NewApi")
    public void init(AttributeSet attrs) {
        // Movie drawing needs a software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mForward = true;

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BRGifView);
        mScaleType = ScaleMatrix.BRScaleType.getTypeFromIndex(a.getInt(R.styleable.BRGifView_scaleType, ScaleMatrix.BRScaleType.FIT_CENTER.getIndex()));
        mSrcDrawableId = a.getResourceId(R.styleable.BRGifView_src, 0);
        mGifPlaybackMode = GifPlaybackMode.getTypeFromIndex(a.getInt(R.styleable.BRGifView_playMode, GifPlaybackMode.LOOP_FOREVER.getIndex()));
        // autoPlay defaults to true, so a loaded movie starts on its first drawn frame.
        mPlaying = a.getBoolean(R.styleable.BRGifView_autoPlay, true);

        a.recycle();

        // Only a positive id is loaded, because 0 means no src was given. This decode runs on the
        // constructing thread.
        if (mSrcDrawableId > 0) {
            setGifResource(mSrcDrawableId);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // Overrides
    // /////////////////////////////////////////////////////////////////////////
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        long now = android.os.SystemClock.uptimeMillis();

        // Movie will need to have valid width and height
        if (mMovie != null && getWidth() > 0 && getHeight() > 0 && mMovie.duration() != 0) {

            // If you are doing something other than directly draw the image with the matrix you will not want to calculate the matrix more than once.
            if (mScaleType != ScaleMatrix.BRScaleType.MATRIX && (mLastWidth != getWidth() || mLastHeight != getHeight())) {
                // Rebuilt only when the size changed or was zeroed by setScaleType or resetLoad.
                mLastWidth = getWidth();
                mLastHeight = getHeight();
                mMatrix = ScaleMatrix.createScaleMatrix(mMovie.width(), mMovie.height(), mLastWidth, mLastHeight, mScaleType);
            }

            if (mPlaying) {
                if (mMovieStart == 0) {
                    mMovieStart = now;
                }

                long timeElapsed = now - mMovieStart;
                // duration() is non-zero here, as checked above. For example, a duration of 1000
                // with 2500 elapsed gives relTime 500.
                int relTime = (int) (timeElapsed % mMovie.duration());

                if (mGifPlaybackMode == GifPlaybackMode.LOOP_FOREVER) {
                    mPosition = relTime;
                } else if (mGifPlaybackMode == GifPlaybackMode.PLAY_BOUNCE) {
                    // Going forward, relTime wrapping back (for example 980 then 20) turns the
                    // direction around.
                    if (mForward && mPosition > relTime) {
                        Timber.d("Reversing position: %s, relTime: %s", mPosition, relTime);
                        mForward = false;
                    } else if (!mForward && mPosition < mMovie.duration() - relTime) {
                        Timber.d("Forward position: %s, relTime: %s", mPosition, relTime);
                        mForward = true;
                    }

                    if (mForward) {
                        mPosition = relTime;
                    } else {
                        mPosition = mMovie.duration() - relTime;
                    }
                } else if (timeElapsed <= mMovie.duration()) {
                    mPosition = relTime;
                } else {
                    if (mGifPlaybackMode == GifPlaybackMode.PLAY_ONCE_REWIND) {
                        mPosition = 0;
                    } else if (mGifPlaybackMode == GifPlaybackMode.PLAY_ONCE_STOP) {
                        // Hold the last frame, clamped at 0.
                        mPosition = Math.max(0, mMovie.duration() - 1);
                    }
                    // With mPlaying false, the next draws stop invalidating, so the last frame
                    // stays.
                    mPlaying = false;
                }
            }

            // Also applied while paused, which keeps the held frame on screen.
            mMovie.setTime(mPosition);

            // save/restore keeps the matrix from affecting anything drawn after the movie.
            canvas.save();

            // If mMatrix is null ,let's just draw without any matrix
            if (mMatrix != null) {
                canvas.concat(mMatrix);
            }

            mMovie.draw(canvas, 0, 0);
            canvas.restore();

            if (mPlaying) {
                // Invalidating from onDraw drives the animation one frame per draw. It stops once
                // mPlaying is false.
                invalidate();
            }
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // Lifecycle management
    // /////////////////////////////////////////////////////////////////////////
    /**
     * Get the current position in time for the Movie.
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * Set the specified time position for the movie.
     */
    public void setPosition(int pos) {
        // While playing, the next onDraw replaces this with the clock position, so this only holds
        // while paused or stopped.
        mPosition = pos;
        invalidate();
    }

    public int getDuration() {
        int retVal = 0;

        if (mMovie != null) {
            retVal = mMovie.duration();
        }

        return retVal;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * Start playing the Movie from the last position.
     */
    public void play() {
        if (mMovie != null) {
            mPlaying = true;
            // Shift the start back so the clock resumes at the paused point. For example, pausing
            // at 400 ms gives a start of now - 400.
            if (mPausePosition > 0) {
                mMovieStart = SystemClock.uptimeMillis() - mPausePosition;
                mPausePosition = 0;
            }

            // A finished play-once run restarts from zero on the next draw.
            if (mGifPlaybackMode == GifPlaybackMode.PLAY_ONCE_REWIND || mGifPlaybackMode == GifPlaybackMode.PLAY_ONCE_STOP) {
                long timeElapsed = SystemClock.uptimeMillis() - mMovieStart;

                if (timeElapsed > mMovie.duration()) {
                    mMovieStart = 0;
                }
            }
            invalidate();
        }
    }

    /**
     * Pause the movie and hold position.
     */
    public void pause() {
        if (mMovie != null) {
            mPlaying = false;
            mPausePosition = getPosition();
        }
    }

    /**
     * Stop the movie and move to the beginning.
     */
    public void stop() {
        if (mMovie != null) {
            mPlaying = false;
            mMovieStart = 0;
            mPausePosition = 0;
            setPosition(0);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // Scale control methods
    // /////////////////////////////////////////////////////////////////////////

    /**
     * Update the scale type. Invalidate to see the results. If a matrix is previously set, it will now be ignored and be over-ridden.
     */
    public void setScaleType(ScaleMatrix.BRScaleType scaleType) {
        mScaleType = scaleType;
        // Zero forces the matrix to be rebuilt on the next draw.
        mLastWidth = 0;
        mLastHeight = 0;
    }

    /**
     * Set the matrix to be used when drawing. Set to null if you want to unset, otherwise invalidate will use the matrix to draw and support any supported transformation. Call
     * setScaleType with your desired ScaleType (options are below) if the matrix needs to be calculated by BRGifView. <p/> Here are some of the possible ScaleType values: CENTER:
     * Center the gif in the view, but perform no scaling. CENTER_CROP: Scales the gif uniformly (maintain gif's aspect ratio) so that both dimensions (width and height) of the gif
     * will be equal to or larger than the corresponding dimension of the view (minus padding). The gif is then centered in the view. CENTER_INSIDE: Scales the gif uniformly (maintain
     * gif's aspect ratio) so that both dimensions (width and height) of the gif will be equal to or less than the corresponding dimension of the view (minus padding). The gif is
     * then centered in the view. FIT_CENTER: Scales the gif so that both dimensions (width and height) of the gif will be equal to or less than the corresponding dimension of the
     * view (minus padding). The gif is then centered in the view. FIT_END: Scales the gif so that both dimensions (width and height) of the gif will be equal to or less than the
     * corresponding dimension of the view (minus padding). The gif is then aligned to the bottom and end of the view. FIT_START: Scales the gif so that both dimensions (width and
     * height) of the gif will be equal to or less than the corresponding dimension of the view (minus padding). The gif is then aligned to the top and start of the view. FIT_XY:
     * Scales the gif so that both dimensions (width and height) of the gif will be exactly equal to the corresponding dimension of the view (minus padding). The image is stretched
     * in the x or y direction, if necessary, to meet this requirement. <p/>
     */
    public void setMatrix(Matrix matrix) {
        // MATRIX stops onDraw from replacing the given matrix. A null matrix draws the movie
        // untransformed.
        setScaleType(ScaleMatrix.BRScaleType.MATRIX);
        mMatrix = matrix;
    }

    // /////////////////////////////////////////////////////////////////////////
    // Movie methods
    // /////////////////////////////////////////////////////////////////////////

    /**
     * Get a new movie and asynchronously decode it.
     */
    public void loadGifFromFileAsync(String path) {
        // Decoding runs on an AsyncTask worker thread, which assigns mMovie there. The view is
        // redrawn only on success.
        new AsyncDecodeTask(this).execute(new AsyncDecodeRequest(path));
    }

    /**
     * Get a new movie.
     *
     * @return boolean loaded true if load was successful.
     */
    public boolean loadGifFromFile(String path) {

        boolean loaded;

        try {
            Movie movie = Movie.decodeFile(path);
            loaded = movie != null;
            if (loaded) {
                // Held against onDraw, as the async load runs this on a worker thread.
                synchronized (this) {
                    mMovie = movie;
                    // Restart the clock and rebuild the matrix for the new movie's size.
                    resetLoad();
                }
            }
        } catch (Exception e) {
            loaded = false;
            Timber.e(e, "Exception while decoding gif");
        }

        return loaded;
    }

    public void setGifResourceAsync(int resourceId) {
        new AsyncDecodeTask(this).execute(new AsyncDecodeRequest(resourceId));
    }

    /**
     * Called from init and from the decode task.
     */
    private boolean setGifResource(int resourceId) {

        boolean loaded;

        try {
            InputStream stream = getResources().openRawResource(resourceId);
            Movie movie;
            try {
                movie = Movie.decodeStream(stream);
            } finally {
                stream.close();
            }
            synchronized (this) {
                mMovie = movie;
                resetLoad();
            }
            loaded = true;
        } catch (Exception e) {
            loaded = false;
            Timber.e(e, "Exception while decoding gif");
        }

        return loaded;
    }

    /**
     * Load a gif movie from an input stream.
     *
     * @return boolean loaded true if load was successful.
     */
    public boolean loadGifFromInputStream(InputStream gifStream) {

        boolean loaded;

        try {
            Movie movie = Movie.decodeStream(gifStream);
            loaded = movie != null;
            if (loaded) {
                mMovie = movie;
                resetLoad();
            }
        } catch (Exception e) {
            loaded = false;
            Timber.e(e, "Exception while decoding gif");
        }

        return loaded;
    }

    /**
     * Asynchronously decode source from byte array.
     */
    public void loadGifFromByteArrayAsync(byte[] byteArray, int byteArrayOffset, int byteArrayReadLength) {
        new AsyncDecodeTask(this).execute(new AsyncDecodeRequest(byteArray, byteArrayOffset, byteArrayReadLength));
    }

    /**
     * Load source from byte array.
     *
     * @return boolean loaded true if load was successful.
     */
    public boolean loadGifFromByteArray(byte[] byteArray, int byteArrayOffset, int byteArrayReadLength) {

        boolean loaded;

        try {
            Movie movie = Movie.decodeByteArray(byteArray, byteArrayOffset, byteArrayReadLength);
            loaded = movie != null;
            if (loaded) {
                synchronized (this) {
                    mMovie = movie;
                    resetLoad();
                }
            }
        } catch (Exception e) {
            loaded = false;
            Timber.e(e, "Exception while decoding gif");
        }

        return loaded;
    }

    /**
     * Call to initialize movie start and restore invalidating last width,height.
     */
    public void resetLoad() {
        mMovieStart = 0;
        mLastWidth = 0;
        mLastHeight = 0;
    }

    // /////////////////////////////////////////////////////////////////////////
    // Internal Classes
    // /////////////////////////////////////////////////////////////////////////
    private static class AsyncDecodeTask extends AsyncTask<AsyncDecodeRequest, Integer, Boolean> {

        /**
         * Weak, so a pending decode does not keep the view alive. If the view is gone, nothing is
         * decoded.
         */
        private WeakReference<BRGifView> mGifViewRef;

        public AsyncDecodeTask(BRGifView gifView) {
            mGifViewRef = new WeakReference<BRGifView>(gifView);
        }

        @Override
        protected Boolean doInBackground(AsyncDecodeRequest... params) {

            BRGifView gifView = mGifViewRef.get();
            boolean retVal = false;

            if (gifView != null) {
                if (params != null) {
                    if (params.length > 0) {
                        AsyncDecodeRequest request = params[0];

                        // Determine the kind of AsyncDecodeRequest
                        if (!TextUtils.isEmpty(request.path)) {
                            retVal = gifView.loadGifFromFile(request.path);
                        } else if (request.resourceId > 0) {
                            retVal = gifView.setGifResource(request.resourceId);
                        } else if (request.byteArray != null) {
                            retVal = gifView.loadGifFromByteArray(request.byteArray, request.byteArrayOffset, request.byteArrayReadLength);
                        }
                    }
                }
            }

            return retVal;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);

            //Update the GIF view to render the first frame
            if (success) {
                final BRGifView gifView = mGifViewRef.get();
                if (gifView != null) {
                    gifView.invalidate();
                }
            }
        }
    }

    /**
     * Holds exactly one source. The fields for the others stay null or 0.
     */
    private static class AsyncDecodeRequest {

        String path;
        int resourceId;
        byte[] byteArray;
        private int byteArrayOffset;
        private int byteArrayReadLength;

        public AsyncDecodeRequest(String concretePath) {
            path = concretePath;
        }

        public AsyncDecodeRequest(int drawableId) {
            resourceId = drawableId;
        }

        public AsyncDecodeRequest(byte[] concreteByteArray, int offset, int readLength) {
            byteArray = concreteByteArray;
            byteArrayOffset = offset;
            byteArrayReadLength = readLength;
        }
    }
}
