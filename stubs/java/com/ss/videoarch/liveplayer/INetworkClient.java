// Stand-in for the TTSDK live player (videoarch liveplayer; not served by any registry): keeps the stream and settings the app gives it and reports the states its calls lead to; pulls, decodes and plays nothing.
package com.ss.videoarch.liveplayer;

// The stand-in player makes no requests, so it calls nothing on the client.
public interface INetworkClient {
}
