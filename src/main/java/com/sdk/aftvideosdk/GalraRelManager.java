/*
 * Hands out one lazily created shared instance, made on the first getInstance call.
 */
package com.sdk.aftvideosdk;

public class GalraRelManager {

    public static GalraRelManager instance;

    public static GalraRelManager getInstance(){
        if(instance == null){
            instance = new GalraRelManager();
        }
        return instance;
    }


    public void createMediaTimeline(){

    }
}
