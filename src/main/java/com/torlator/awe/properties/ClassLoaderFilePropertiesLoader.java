package com.torlator.awe.properties;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ClassLoaderFilePropertiesLoader implements PropertiesLoader {

    private ClassLoader mClassLoader;
    private String mFileName;

    /**
     * Classloader file properties loader.
     * @param classLoader The classLoader to use when finding resource.
     * @param fileName The file name (relative to the classLoader path).
     */
    public ClassLoaderFilePropertiesLoader(final ClassLoader classLoader, final String fileName) {
        mClassLoader = classLoader;
        mFileName = fileName;
    }

    @Override
    public Properties load() throws IOException {
        InputStream in = null;
        try {
            in = mClassLoader.getResourceAsStream(mFileName);
            // getResourceAsStream returns null for a missing resource. The exception carries no
            // message, so the file name is not reported.
            if (in == null) {
                throw new FileNotFoundException();
            }

            Properties properties = new Properties();
            properties.load(in);

            return properties;

        } finally {
            // A close error is dropped so it can't mask the result or an earlier failure.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // Swallow close failure. Nothing we can do about it at this point anyway.
                }
            }
        }
    }
}
