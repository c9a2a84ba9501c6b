/*
 * Reads a Java properties file from the app's packaged assets by name each time load is called,
 * returning a new Properties object and closing the stream whenever one was opened.
 */
package com.torlator.awe.properties;

import android.content.res.AssetManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AndroidAssetPropertiesLoader implements PropertiesLoader {

    private AssetManager mAssetManager;
    private String mFile;

    public AndroidAssetPropertiesLoader(AssetManager assetManager, String file) {
        mAssetManager = assetManager;
        mFile = file;
    }

    @Override
    public Properties load() throws IOException {
        InputStream in = null;
        try {
            in = mAssetManager.open(mFile);
            // A null stream becomes a FileNotFoundException that names the file, so callers see
            // one exception type for a missing asset.
            if (in == null) {
                throw new FileNotFoundException("File (" + mFile + ") not found!");
            }

            Properties properties = new Properties();
            properties.load(in);

            return properties;
        }
        finally {
            if (in != null) {
                // Close errors are dropped so they never replace the result or an exception
                // already thrown from the try block.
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
