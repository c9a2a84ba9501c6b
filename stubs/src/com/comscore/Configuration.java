// Stand-in for comScore 5's Configuration (comScore 5 is not served by any registry here): keeps
// the publisher clients added to it.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public class Configuration {
    private final List<PublisherConfiguration> mClients = new ArrayList<>();

    Configuration() {
    }

    public synchronized void addClient(PublisherConfiguration client) {
        mClients.add(client);
    }
}
