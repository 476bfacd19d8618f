/*
 * Checks that when a Cast remote display ends, the callback logs the status code under the
 * CastRemoteDisplayLocalService tag and stops the service it was given.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteDisplayEndedCallbackTest {

    @Test
    public void remoteDisplayEndLogsTheStatusCodeAndStopsTheService() {
        CastRemoteDisplayLocalService service = Robolectric.setupService(CastRemoteDisplayLocalService.class);

        new RemoteDisplayEndedCallback(service).onRemoteDisplayEnded(new Status(15));
        // The message is expected to carry the code as a plain number, 15 here, after a fixed
        // prefix.
        assertEquals("Cast screen has ended: 15",
                ShadowLog.getLogsForTag("CastRemoteDisplayLocalService").get(0).msg);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
