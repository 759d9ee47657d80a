/*
 * Holds a Wi-Fi Direct peer as three strings (name, MAC address, state) that can be written to a
 * Parcel. Equality and hashing use all three fields. statusText maps a numeric status code to a
 * word.
 */
package com.zalvenor.kreplacement.p2p;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.wifidirect.P2pDeviceCreator;

public final class P2pDevice implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final P2pDeviceCreator CREATOR = new P2pDeviceCreator();

    public final String name;

    public final String macAddress;

    public final String state;

    public P2pDevice(String name, String macAddress, String state) {
        this.name = name;
        this.macAddress = macAddress;
        this.state = state;
    }

    @Override
    public final String toString() {
        // Fields are joined with no separator between sections; e.g. name A, MAC m, state s gives
        // "[Name] : A[P2P Mac] :m[State] :s".
        return new StringBuilder(new StringBuilder("[Name] : " + this.name).append("[P2P Mac] :").append(this.macAddress).toString()).append("[State] :").append(this.state).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof P2pDevice)) {
            return false;
        }
        P2pDevice p2pDevice = (P2pDevice) obj;
        if (!Intrinsics.areEqual(this.name, p2pDevice.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.macAddress, p2pDevice.macAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, p2pDevice.state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (mac + name*31)*31 + state; e.g. hashes name 1, mac 2, state 3
        // give (2+31)*31+3 = 1026.
        int hashCode = (this.macAddress.hashCode() + this.name.hashCode() * 31) * 31;
        return this.state.hashCode() + hashCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // CREATOR has to read the strings back in this same order: name, macAddress, state.
        parcel.writeString(this.name);
        parcel.writeString(this.macAddress);
        parcel.writeString(this.state);
    }

    /** The state word of a WifiP2pDevice status code (CONNECTED 0 .. UNAVAILABLE 4). */
    public static String statusText(int status) {
        switch (status) {
            case 0: return "Connected";
            case 1: return "Invited";
            case 2: return "Failed";
            case 3: return "Available";
            case 4: return "Unavailable";
            // Any other code, e.g. -1 or 5, gives Unknown.
            default: return "Unknown";
        }
    }
}
