package com.torlator.awe.properties;

import android.content.res.Resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AndroidRawPropertiesLoader implements PropertiesLoader {

    private Resources mResources;
    private int mRawResId;

    public AndroidRawPropertiesLoader(Resources resources, int rawResId) {
        mResources = resources;
        mRawResId = rawResId;
    }

    /**
     * Loads the properties from the raw resource.
     * @return A populated {@link Properties} object.
     * @throws IOException
     */
    @Override
    public Properties load() throws IOException {
        // A missing id makes openRawResource throw Resources.NotFoundException. It is unchecked
        // and not an IOException, so it passes callers that catch only IOException.
        InputStream in = null;
        try {
            in = mResources.openRawResource(mRawResId);
            if (in == null) {
                throw new FileNotFoundException("Raw resource (" + mRawResId + ") not found!");
            }

            Properties properties = new Properties();
            properties.load(in);

            return properties;
        }
        finally {
            // A close error is dropped so it can't replace the returned properties or an earlier
            // exception.
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException e) {
                    // Swallow close failure. Nothing we can do about it at this point anyway.
                }
            }
        }
    }
}
