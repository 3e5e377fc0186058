/*
 * Requests a cellular network with internet capability and reports its lifecycle to native code
 * through NativeCellularFunctions, passing back the long given to init. init registers this object
 * as the request callback and unInit unregisters it. In between, onAvailable adopts a network,
 * onLinkPropertiesChanged supplies its interface name and sends the available notification, and
 * onLost drops it. Every method is synchronized on this instance, so system callbacks and callers
 * see network, ifName and callback together.
 */
package com.bytedance.realx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bytedance.realx.base.RXLogging;

import org.webrtc.ContextUtils;

public class CellularUtility extends ConnectivityManager.NetworkCallback {
    private static final String TAG = "CellularUtility";

    /**
     * Returns null below Android 8.0 (API 26), so callers must check the result.
     */
    public static CellularUtility create() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RXLogging.w(TAG, "cellular_utility create");
            return new CellularUtility();
        } else {
            return null;
        }
    }
    private ConnectivityManager connectivityManager = null;
    private Network network = null;
    private String ifName;
    /**
     * This is set only after requestNetwork succeeds, so a failed init can be retried, while a
     * second call after success is ignored.
     */
    private Boolean inited = false;
    /**
     * Set when a network is adopted and cleared once native code has been told it is available, so
     * that notification goes out at most once per adoption.
     */
    private Boolean shouldEmitAvailable = false;
    /**
     * 0 means no native listener, and every native notification is skipped while it is 0.
     */
    private long callback = 0;

    public synchronized void init(long callback)  {
        if (inited) {
            return;
        }
        try {
            RXLogging.w(TAG, "cellular_utility init");
            this.callback = callback;
            connectivityManager = (ConnectivityManager) ContextUtils.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            connectivityManager.requestNetwork(request, this);
            inited = true;
            RXLogging.w(TAG, "cellular_utility init, connectivity manager: " + connectivityManager.toString() +
                    ", network request: " + request.toString());
        } catch (Exception e) {
            RXLogging.w(TAG, "cellular_utility init exception: " + e.toString());
        }
    }

    public synchronized void unInit() {
        try {
            if (!inited) {
                return;
            }
            connectivityManager.unregisterNetworkCallback(this);
            connectivityManager = null;
            network = null;
            callback = 0;
            inited = false;
            RXLogging.w(TAG, "cellular_utility uninit");
        } catch (Exception e) {
            RXLogging.w(TAG, "cellular_utility uninit exception: " + e.toString());
        }

    }

    public synchronized int bindSocketToNetwork(int sockFd) {
        // Returns 0 on success, and -1 when no cellular network is held or binding fails.
        int result = -1;
        if (network != null) {
            RXLogging.w(TAG, "cellular_utility bind socket to network, fd: " + sockFd);
            try {
                // fromFd duplicates the descriptor, so closing pfd in finally releases only the
                // copy. The binding still applies to the underlying socket, and the caller's fd
                // stays open.
                ParcelFileDescriptor pfd = ParcelFileDescriptor.fromFd(sockFd);
                try {
                    network.bindSocket(pfd.getFileDescriptor());
                    result = 0;
                } finally {
                    pfd.close();
                }
            } catch (Exception e) {
                RXLogging.w(TAG, "cellular_utility bind socket to network exception: " + e.toString());
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public synchronized void onAvailable(Network network) {
        RXLogging.w(TAG, "cellular_utility on available, network: " + network.toString());
        // Only the first network is adopted, and later calls are ignored until onLost clears it.
        // Native code is not told yet, because the interface name arrives with the link
        // properties.
        if (this.network == null) {
            this.network = network;
            shouldEmitAvailable = true;
        }
    }

    @Override
    public synchronized void onUnavailable() {
        RXLogging.w(TAG, "cellular_utility on unavailable");
        if (callback != 0) {
            NativeCellularFunctions.nativeOnNetworkUnavailable(callback);
        }
    }

    @Override
    public synchronized void onLost(Network network) {
        RXLogging.w(TAG, "cellular_utility on lost, network: " + network.toString());
        // Losses of other networks are ignored. The last known ifName is reported because it is
        // not cleared here.
        if (network.equals(this.network)) {
            this.network = null;
            if (callback != 0) {
                NativeCellularFunctions.nativeOnNetworkLost(ifName, callback);
            }
        }
    }

    @Override
    public synchronized void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        RXLogging.w(TAG, "cellular_utility on capabilities changed, network: " + network.toString() +
                ", capabilities: " + networkCapabilities.toString());
    }

    @Override
    public synchronized void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        RXLogging.w(TAG, "cellular_utility on link properties changed, network: " + network.toString() +
                ", capabilities: " + linkProperties.toString());
        if (network.equals(this.network)) {
            ifName = linkProperties.getInterfaceName();
            // For example, onAvailable(n) followed by onLinkPropertiesChanged(n, ...) sends one
            // nativeOnNetworkAvailable, and later property changes only refresh ifName.
            if (callback != 0 && shouldEmitAvailable) {
                NativeCellularFunctions.nativeOnNetworkAvailable(ifName, callback);
                shouldEmitAvailable = false;
                RXLogging.w(TAG, "cellular_utility call native on network available, name: " + ifName);
            }

        }
    }

    @Override
    public synchronized void onBlockedStatusChanged(Network network, boolean blocked) {
        RXLogging.w(TAG, "cellular_utility on network block status changed, network: " + network.toString() +
                ", blocked: " + blocked);
        if (network.equals(this.network)) {
            if (callback != 0) {
                NativeCellularFunctions.nativeOnBlockedStatusChanged(ifName, blocked, callback);
            }
        }
    }

}
