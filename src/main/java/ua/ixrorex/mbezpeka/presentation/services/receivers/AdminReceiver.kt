package ua.ixrorex.mbezpeka.presentation.services.receivers

import android.app.admin.DeviceAdminReceiver

/**
 * The device-admin component (policies in xml/device_admin) that lets the owner lock and wipe this
 * phone remotely.
 */
class AdminReceiver : DeviceAdminReceiver()
