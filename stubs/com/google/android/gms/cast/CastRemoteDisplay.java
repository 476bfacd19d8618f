// Stand-in for Google's cast library, which no registry here serves: only the callbacks
// interface that RemoteDisplayEndedCallback implements.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

public final class CastRemoteDisplay {

    private CastRemoteDisplay() {
    }

    public interface CastRemoteDisplaySessionCallbacks {
        void onRemoteDisplayEnded(Status status);
    }
}
