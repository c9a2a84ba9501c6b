// Stand-in for Fabric's Kit (Crashlytics/Fabric is not served by any registry here): a kit that
// Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
