/* Stand-in for the permissions library com.anthonycr.grant (not on Maven Central): the callback of one request. */
package com.anthonycr.grant;

public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
