/*
 * Session callback that, when the remote display ends, logs the status code at debug level and
 * calls stopService on the local display service with false.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class RemoteDisplayEndedCallback
  implements CastRemoteDisplay.CastRemoteDisplaySessionCallbacks
{
  RemoteDisplayEndedCallback(CastRemoteDisplayLocalService service) {}
  
  @Override
  public final void onRemoteDisplayEnded(Status status)
  {
    CastRemoteDisplayLocalService.logger.d(String.format("Cast screen has ended: %d", status.getStatusCode()));
    CastRemoteDisplayLocalService.stopService(false);
  }
}
