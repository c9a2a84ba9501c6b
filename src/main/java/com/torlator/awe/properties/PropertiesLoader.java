package com.torlator.awe.properties;

import java.io.IOException;
import java.util.Properties;

/**
 * Each call reads the source afresh. The implementations open and close it every time and return a
 * new Properties.
 */
public interface PropertiesLoader {

    /**
     * Loads a properties file using any implementation desired. An Android raw resource loader will
     * be provided, but any other loading mechanism should be handled here.
     * @return The loaded properties.
     * @throws IOException
     */
    Properties load() throws IOException;
}
