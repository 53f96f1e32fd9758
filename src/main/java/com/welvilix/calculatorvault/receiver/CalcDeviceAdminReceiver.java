package com.welvilix.calculatorvault.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device administrator that uninstall protection turns on: while it is active, the app cannot
 * be uninstalled.
 */
public class CalcDeviceAdminReceiver extends DeviceAdminReceiver {
}
