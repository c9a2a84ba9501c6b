package com.syladex.awe.android.widget.image;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Utility class to support android.graphics.Matrix ScaleTypes that are found only in the ImageView but not in the android.graphics.Matrix and ScaleToFit classes.
 */
public class ScaleMatrix {

    /**
     * getIndex values are what BRGifView reads from its scaleType attribute.
     */
    public enum BRScaleType {
        CENTER(0), CENTER_CROP(1), CENTER_INSIDE(2), FIT_CENTER(3), FIT_END(4), FIT_START(5), FIT_XY(6), MATRIX(7);

        private int mIndex;

        private BRScaleType(int index) {
            mIndex = index;
        }

        /**
         * Returns null when no constant has this index.
         */
        public static BRScaleType getTypeFromIndex(int index) {
            BRScaleType retVal = null;

            for (BRScaleType type : BRScaleType.values()) {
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

    /**
     * Creates a Matrix object based on size, Pass in the physical height,width of your target and the scale type you wish to use.
     *
     * @param mediaWidth  width of the object you are drawing, e.g. drawable, bitmap, etc
     * @param mediaHeight height of the object you are drawing, e.g. drawable, bitmap, etc
     * @param areaWidth   width of the view/canvas you will be drawing in
     * @param areaHeight  height of the view/canvas you will be drawing in
     * @return A matrix specific to the sizing, use Matrix.concat(resultMatrix) when drawing picture.draw()
     */
    public static Matrix createScaleMatrix(int mediaWidth, int mediaHeight, int areaWidth, int areaHeight, BRScaleType scaleType) {

        // A new Matrix is made per call, so callers can hold on to it.
        Matrix result = new Matrix();

        float scale;
        float dx = 0;
        float dy = 0;

        switch (scaleType) {
            case CENTER:
                // Adding 0.5 before the int cast rounds non-negative offsets to the nearest pixel.
                // For example, a 101 area with 50 of media gives 25.5 + 0.5, which becomes 26.
                result.setTranslate((int) ((areaWidth - mediaWidth) * 0.5f + 0.5f), (int) ((areaHeight - mediaHeight) * 0.5f + 0.5f));
                break;

            case CENTER_CROP:
                // Compares aspect ratios by cross-multiplying, with no division. Media relatively
                // wider than the area is scaled to the area's height.
                if (mediaWidth * areaHeight > areaWidth * mediaHeight) {
                    // Crop horizontally
                    scale = (float) areaHeight / (float) mediaHeight;
                    // For example, 200x100 media in a 100x100 area gives scale 1 and dx -50, which
                    // centres the overflow.
                    dx = (areaWidth - mediaWidth * scale) * 0.5f;
                } else {
                    // Crop vertically
                    scale = (float) areaWidth / (float) mediaWidth;
                    dy = (areaHeight - mediaHeight * scale) * 0.5f;
                }

                result.setScale(scale, scale);
                result.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
                break;

            case CENTER_INSIDE:
                // Never scales up. It shrinks only when the media exceeds the area in either
                // dimension.
                scale = (mediaWidth <= areaWidth && mediaHeight <= areaHeight) ? 1.0f : Math.min((float) areaWidth / (float) mediaWidth, (float) areaHeight
                        / (float) mediaHeight);
                dx = (int) ((areaWidth - mediaWidth * scale) * 0.5f + 0.5f);
                dy = (int) ((areaHeight - mediaHeight * scale) * 0.5f + 0.5f);

                result.setScale(scale, scale);
                result.postTranslate(dx, dy);
                break;

            case FIT_CENTER:
            case FIT_END:
            case FIT_START:
            case FIT_XY:
                RectF source = new RectF(0.0f, 0.0f, mediaWidth, mediaHeight);
                RectF target = new RectF(0.0f, 0.0f, areaWidth, areaHeight);

                // Maps the whole media rectangle into the area according to the matching
                // ScaleToFit.
                result.setRectToRect(source, target, translateScaleType(scaleType));
                break;

            case MATRIX:
                // We can't handle this since we don't have the matrix here.
                throw new IllegalArgumentException("Invalid scale type " + scaleType);

            default:
                // Every constant has its own case above.
                result.setRectToRect(new RectF(0.0f, 0.0f, mediaWidth, mediaHeight), new RectF(0.0f, 0.0f, areaWidth, areaHeight), translateScaleType(scaleType));
                break;
        }

        return result;
    }

    /**
     * Returns null for types other than the FIT_ ones. It is only called for those.
     */
    private static Matrix.ScaleToFit translateScaleType(BRScaleType seedType) {

        Matrix.ScaleToFit result = null;

        switch (seedType) {
            case FIT_CENTER:
                result = Matrix.ScaleToFit.CENTER;
                break;
            case FIT_END:
                result = Matrix.ScaleToFit.END;
                break;
            case FIT_START:
                result = Matrix.ScaleToFit.START;
                break;
            case FIT_XY:
                result = Matrix.ScaleToFit.FILL;
                break;
        }
        return result;
    }
}
