package app.devices;

import java.util.List;

import app.mvp.Startable;

/**
 * DeviceListPresenter
 * Implements {@link Startable} methods for life cycle management.
 */
public interface DeviceListPresenter extends Startable {

    /**
     * Gets the paired device list.
     *
     * @return the paired device list.
     */
    List<String> getPairedDevices();

    /**
     * Gets the last connected device.
     *
     * @return the last connected device.
     */
    String getLastConnectedDevice();

    /**
     * Stops listening for state changes and stops timers.
     */
    void finish();

    /**
     * Gets device name.
     *
     * @param address   the address of the device.
     * @return          the name of the device.
     */
    String getDeviceName(String address);

    /**
     * Connects to device.
     *
     * @param address   the address of the device.
     */
    void connectDevice(String address);
}
