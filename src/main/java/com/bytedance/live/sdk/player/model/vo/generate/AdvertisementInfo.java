/*
 * Carries the fields of one advertisement entry: two int type codes, a content string, a redirect
 * URL string, an index and an id, each with a plain setter and getter. Nothing is validated or
 * derived; the strings start as null and the ints as 0 until set.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class AdvertisementInfo
{
    /**
     * AdvertisementType and PageAdvertisementType are separate int codes; this class maps neither
     * to named values, and setting one leaves the other unchanged.
     */
    private int AdvertisementType;

    private String AdvertisementContent;

    private String AdvertisementRedirectUrl;

    private int Index;

    private int Id;

    private int PageAdvertisementType;

    public void setAdvertisementType(int AdvertisementType) {
         this.AdvertisementType = AdvertisementType;
     }
     public int getAdvertisementType() {
         return this.AdvertisementType;
     }

    public void setAdvertisementContent(String AdvertisementContent) {
         this.AdvertisementContent = AdvertisementContent;
     }
     public String getAdvertisementContent() {
         return this.AdvertisementContent;
     }

    public void setAdvertisementRedirectUrl(String AdvertisementRedirectUrl) {
         this.AdvertisementRedirectUrl = AdvertisementRedirectUrl;
     }
     public String getAdvertisementRedirectUrl() {
         return this.AdvertisementRedirectUrl;
     }

    public void setIndex(int Index) {
         this.Index = Index;
     }
     public int getIndex() {
         return this.Index;
     }

    public void setId(int Id) {
         this.Id = Id;
     }
     public int getId() {
         return this.Id;
     }

    public void setPageAdvertisementType(int PageAdvertisementType) {
         this.PageAdvertisementType = PageAdvertisementType;
     }
     public int getPageAdvertisementType() {
         return this.PageAdvertisementType;
     }

}
