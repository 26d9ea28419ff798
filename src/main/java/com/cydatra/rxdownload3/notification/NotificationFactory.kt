/*
 * Contract for building an Android notification for a download mission and its status;
 * implementations may return null.
 */
package com.cydatra.rxdownload3.notification

import android.app.Notification
import android.content.Context
import com.cydatra.rxdownload3.core.RealMission
import com.cydatra.rxdownload3.core.Status

interface NotificationFactory {
  fun createNotification(context: Context, mission: RealMission, status: Status): Notification?

}
