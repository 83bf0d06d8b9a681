/*
 * Holds the descriptor that registerApp passes in its SDP settings. The report ids used in
 * HidController's sendReport calls must match the ones it declares.
 */
package app.bluetooth2;

public class HidReportDescriptor
{
    // HID report descriptor: mouse (report id 2) and keyboard (report id 1)
    public static final byte[] reportDescriptor;
    
    static {
        reportDescriptor = new byte[] { 5, 1, 9, 2, -95, 1, 9, 1, -95, 0, -123, 2, 5, 9, 25, 1, 41, 3, 21, 0, 37, 1, -107, 3, 117, 1, -127, 2, -107, 1, 117, 5, -127, 1, 5, 1, 9, 48, 9, 49, 21, -127, 37, 127, 117, 8, -107, 2, -127, 6, -64, -64, 5, 1, 9, 6, -95, 1, -123, 1, 5, 7, 25, -32, 41, -25, 21, 0, 37, 1, 117, 1, -107, 8, -127, 2, -107, 1, 117, 8, -127, 1, 5, 7, 21, 0, 37, 101, 25, 0, 41, 101, -107, 1, 117, 8, -127, 0, -64 };
    }
}
