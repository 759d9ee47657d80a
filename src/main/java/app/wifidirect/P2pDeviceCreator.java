/*
 * Rebuilds a P2pDevice from a Parcel by reading the name, address and status strings in that
 * order, which must match the order they were written.
 */
package app.wifidirect;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvenor.kreplacement.p2p.P2pDevice;

public final class P2pDeviceCreator implements Parcelable.Creator<P2pDevice> {
  @Override
  public P2pDevice createFromParcel(Parcel parcel) {
    String deviceName = parcel.readString();
    // A null string becomes "", so this creator never hands null fields to P2pDevice.
    if (deviceName == null) {
      deviceName = "";
    }

    String deviceAddress = parcel.readString();
    if (deviceAddress == null) {
      deviceAddress = "";
    }

    String status = parcel.readString();
    if (status == null) {
      status = "";
    }

    return new P2pDevice(deviceName, deviceAddress, status);
  }

  @Override
  public P2pDevice[] newArray(int size) {
    return new P2pDevice[size];
  }
}
