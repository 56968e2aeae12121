// Stand-in for Firebase instance id (it needs Google Play services and its server): no token is
// issued here, so the request fails as it does on a device without Play services.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
